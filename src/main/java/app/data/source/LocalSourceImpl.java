/*
 * Implements LocalSource by holding an AccountApi and a DeviceConfig that are given once in the
 * constructor and kept in final fields.
 */
package app.data.source;

import app.account5.AccountApi;

import app.locale.DeviceConfig;

public final class LocalSourceImpl implements LocalSource {

    public final AccountApi localSource;

    public final DeviceConfig preferences;

    public LocalSourceImpl(
            AccountApi dao,
            DeviceConfig pref) {
        localSource = dao;
        preferences = pref;
    }

}
