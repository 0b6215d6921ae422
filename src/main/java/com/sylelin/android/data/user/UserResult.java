/*
 * Carries one user task's outcome to its listener: a success flag starting false, the task id, and
 * whichever response fields the command fills.
 */
package com.sylelin.android.data.user;

import com.sylelin.android.data.emoticon.HotEmos;
import com.sylelin.android.data.plurker.Plurker;

import java.util.List;

import org.json.JSONObject;

public class UserResult {

    /* Fields */
    public String errorMessage;
    public String emailStatus;
    public String nicknameStatus;
    public JSONObject versionMessage;
    public List<HotEmos> hotEmoticons;

    public Plurker user;

    public String taskId;

    public Boolean result = false;
}
