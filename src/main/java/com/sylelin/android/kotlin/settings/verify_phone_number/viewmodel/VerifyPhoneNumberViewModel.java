/*
 * Holds a PhoneNumberRepository and a UserRepository, rejecting null for either, and creates one
 * state object that it exposes under two fields, mutableState and state.
 */
package com.sylelin.android.kotlin.settings.verify_phone_number.viewmodel;

import phonenumber.PhoneNumberRepository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.F_2;
import androidx.lifecycle.b0_2;

import user.UserRepository;

public final class VerifyPhoneNumberViewModel extends b0_2 {
    public final PhoneNumberRepository phoneNumberRepository;
    public final UserRepository userRepository;
    public final F_2 mutableState;
    public final F_2 state;

    public VerifyPhoneNumberViewModel(PhoneNumberRepository phoneNumberRepository, UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(phoneNumberRepository, "phoneNumberRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.phoneNumberRepository = phoneNumberRepository;
        this.userRepository = userRepository;
        this.mutableState = new F_2();
        // state refers to the very object in mutableState rather than to a copy.
        this.state = this.mutableState;
    }
}
