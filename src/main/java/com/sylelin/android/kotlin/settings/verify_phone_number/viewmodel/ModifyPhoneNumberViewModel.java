/*
 * Holds a PhoneNumberRepository and a UserRepository, rejecting null for either, and creates the
 * objects that carry its state. state and count are the same objects as mutableState and
 * mutableCount, stored again under second names. count is created with 0 and items starts as an
 * empty list.
 */
package com.sylelin.android.kotlin.settings.verify_phone_number.viewmodel;

import phonenumber.PhoneNumberRepository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.F_2;
import androidx.lifecycle.b0_2;

import user.UserRepository;

import java.util.ArrayList;

public final class ModifyPhoneNumberViewModel extends b0_2 {
    public final PhoneNumberRepository phoneNumberRepository;
    public final UserRepository userRepository;
    public final F_2 mutableState;
    public final F_2 state;
    public final F_2 mutableCount;
    public final F_2 count;
    public final ArrayList items;

    public ModifyPhoneNumberViewModel(PhoneNumberRepository phoneNumberRepository, UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(phoneNumberRepository, "phoneNumberRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.phoneNumberRepository = phoneNumberRepository;
        this.userRepository = userRepository;
        this.mutableState = new F_2();
        // Same reference as mutableState, not a separate object, so both fields always point at
        // one holder.
        this.state = this.mutableState;
        this.mutableCount = new F_2(0);
        this.count = this.mutableCount;
        this.items = new ArrayList();
    }
}
