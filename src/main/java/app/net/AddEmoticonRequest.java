/*
 * Asks the server to add an emoticon to a user emoticon group. The emoticon is identified by a
 * hash id cut from its URL. On success, an UpdateCustomEmos carrying the group, the returned
 * keyword, the hash id and the URL is passed to z_2.B. The hash id is fixed at construction, and
 * the keyword is filled in only by a successful parseResponse.
 */
package app.net;

import app.core.DelegatingHandler;

import android.content.Context;

import id.k;

import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

import app.editor.input2.UrlPatterns;

import app.model5.SylelinRequest;

import yd.z_2;

import app.common.UpdateCustomEmos;

import com.sylelin.android.api.ApiParams;

public final class AddEmoticonRequest extends SylelinRequest {
    public final String hashId;
    public final int groupId;
    public String keyword;
    public final String url;

    public AddEmoticonRequest(Context context, String str, int i, DelegatingHandler delegatingHandler) {
        super(context, delegatingHandler);
        this.keyword = "";
        this.url = str;
        // This stays empty when the URL is null, when the pattern finds no match, or when the
        // first group took no part in the match, so hashId is never null.
        String str2 = "";
        if (str != null) {
            // the hash id is the first group of the emoticon url
            Matcher matcher = UrlPatterns.emoticonUrlPattern.matcher(str);
            if (matcher.find()) {
                String group = matcher.group(1);
                if (group != null) {
                    str2 = group;
                }
            }
        }
        this.hashId = str2;
        this.groupId = i;
    }

    @Override  
    public final ApiParams buildParams() {
        ApiParams create = ApiParams.create();
        create.put("hash_id", this.hashId);
        create.put("group_id", String.valueOf(this.groupId));
        return create;
    }

    @Override  
    public final String getPath() {
        return "/APP/UserEmoticons/add";
    }

    @Override  
    public final boolean parseResponse(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        // isNull is true both when success_text is absent and when it holds JSON null, so either
        // case counts as failure and keyword keeps its empty value.
        boolean z = !jSONObject.isNull("success_text");
        if (z) {
            String optString = jSONObject.optString("keyword", "");
            this.keyword = optString;
            k.f(optString, "keyword");
            String str2 = this.hashId;
            k.f(str2, "hashId");
            String str3 = this.url;
            k.f(str3, "url");
            z_2.B(new UpdateCustomEmos(this.groupId, optString, str2, str3, null));
        }
        return z;
    }
}
