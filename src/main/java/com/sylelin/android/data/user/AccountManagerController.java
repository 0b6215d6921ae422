package com.sylelin.android.data.user;

import app.connection.ConnectionManager;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.di3.ModuleRegistry;

import app.util.HttpUtils;

import app.util3.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sylelin.android.preferences.AccountTokenStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A controller that used to change app account or app data.
 */
public final class AccountManagerController implements KoinComponent {

    /* Companion */

    public static final class Companion {

        private Companion() {
            super();
        }

        /* Companion methods */

        public AccountManagerController newInstance(Context context) {
            return new AccountManagerController(context);
        }
    }

    /* Static fields */
    public static final int $stable = 8;

    /**
     * Both this and the static newInstance build a new controller on every call. No instance is
     * cached, so each one reloads account state in its constructor.
     */
    public static final Companion Companion = new Companion();

    /* Fields */
    private final Context context;
    private final List<UserObject> usersObjectList;
    private final Lazy webSocketLazy;
    private UserObject currentUserObject;

    /* Constructors */

    private AccountManagerController(Context context) {
        super();

        this.context = context;
        this.usersObjectList = new ArrayList<>();
        // Resolved from Koin on the first getWebSocket call, not here. SYNCHRONIZED makes
        // concurrent first calls share one resolution, and the instance is kept afterwards, even
        // across module unloads.
        this.webSocketLazy = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED, new ConnectionManagerInjector(this, null, null));

        // update account and usersObjectList
        this.refreshAccountStatus();
    }

    public static AccountManagerController newInstance(Context context) {
        return Companion.newInstance(context);
    }

    /* Methods */
    private void addUser(String token, String secret, String privacy) {
        // add user data
        UserObject userObject = User.INSTANCE.addUserData(this.context, token, secret, privacy);
        // addUserData may return null. Then nothing is switched, and the socket, modules and
        // current user stay as they were.
        if (userObject != null) {
            // apply user data to User
            this.applyUserData(userObject);
        }
    }

    /**
     * Order: the old connection is closed, the user modules are unloaded and the main activity
     * reopened, and only then is the new login applied to User.
     */
    private void applyUserData(UserObject userObject) {
        // close web socket
        getWebSocket().close();

        // restart koin user module
        this.clearKoinUserModuleData();

        // apply user data to User
        User.INSTANCE.applyLoginUserData(this.context, userObject);
    }

    private void clearKoinUserModuleData() {
        // restart koin user module
        // The modules started with the app: reloading them drops the old account's singletons.
        List modules = ModuleRegistry.allModules;
        synchronized (GlobalContext.INSTANCE) {
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            // If Koin was never started, the exception escapes before anything is unloaded or the
            // activity is reopened.
            koin.unloadModules(modules);
        }
        GlobalContext.INSTANCE.loadKoinModules(modules, false);

        // recreate activity
        recreateMainActivity();
    }

    private ConnectionManager getWebSocket() {
        return (ConnectionManager) webSocketLazy.getValue();
    }

    private void recreateMainActivity() {
        // The null extra is used only when neither a current nor another account exists.
        if (usersObjectList.isEmpty() && currentUserObject == null) {
            HttpUtils.openMainActivity(context, null);
        } else {
            HttpUtils.openMainActivity(context, 4);
        }
    }

    /**
     * Returns the live list, not a copy, so it changes on every refresh or logout.
     */
    public final List<UserObject> getAllUserObject() {
        return usersObjectList;
    }

    public final UserObject getCurrentUserObject() {
        return currentUserObject;
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public final void loginAccount(String token, String secret, String privacy) {
        this.addUser(token, secret, privacy);
    }

    /**
     * logout account
     *
     * @param userObject logout user object
     * @return true if the last account was logged out and the app was restarted
     */
    public final boolean logoutAccount(UserObject userObject) {
        // Returns true only when the given user is the current one and no other account exists.
        // That case wipes app data and relaunches.
        boolean logoutCurrentUser = false;

        // refresh account status
        this.refreshAccountStatus();

        // clear user data
        User.INSTANCE.clearUserData(this.context, userObject);

        // check logout user is current user
        if (userObject.equals(this.getCurrentUserObject()) && usersObjectList.isEmpty()) {
            logoutCurrentUser = true;
            // close web socket if there has no more accounts
            getWebSocket().close();

            // restart koin user module if there has no more accounts
            this.clearKoinUserModuleData();

            // clear app data
            User.INSTANCE.clearAppData(this.context);

            // restart application
            PackageManager packageManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();
            // The launch intent carries FLAG_ACTIVITY_NEW_TASK, which CLEAR_TASK needs to drop the
            // existing back stack. It is null when the package has no launcher activity, and then
            // nothing is started.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.context.startActivity(intent);
            }
        } else if (userObject.equals(getCurrentUserObject())) {
            // switch to next user if need
            UserObject switchUserObject = usersObjectList.isEmpty() ? null : usersObjectList.remove(0);
            if (switchUserObject != null) {
                this.switchAccount(switchUserObject);
            }
            currentUserObject = User.INSTANCE.getUserObject();
        }

        // Removes a logged-out non-current account. No effect if it is not in the list.
        usersObjectList.remove(userObject);

        return logoutCurrentUser;
    }

    public final boolean logoutCurrentAccount() {
        boolean loggedOut = false;
        // With no current user nothing is logged out and false is returned.
        if (currentUserObject != null) {
            // log out current account
            loggedOut = this.logoutAccount(currentUserObject);
        }
        return loggedOut;
    }

    /**
     * refresh account status
     */
    public final void refreshAccountStatus() {
        // get current user object
        currentUserObject = User.INSTANCE.getUserObject();

        // clear users' object list
        usersObjectList.clear();

        // get current user default token
        UserToken currentToken = AccountTokenStore.getInstance().currentToken;
        // Without a current token the list stays empty, even if other accounts are stored.
        if (currentToken == null) {
            return;
        }

        // collect all user objects except the current user
        Map<String, UserObject> usersPlurkerMap = User.INSTANCE.getUsersPlurkerMap();
        // LinkedHashMap keeps the iteration order of getUsersPlurkerMap, so the list follows that
        // order minus the current account.
        LinkedHashMap sortedUsersPlurkerMap = new LinkedHashMap();
        for (Map.Entry<String, UserObject> entry : usersPlurkerMap.entrySet()) {
            if (!Intrinsics.areEqual(entry.getKey(), currentToken.key)) {
                sortedUsersPlurkerMap.put(entry.getKey(), entry.getValue());
            }
        }

        // update users' object list with the other accounts
        usersObjectList.addAll(sortedUsersPlurkerMap.values());
    }

    public final void registerAccount(String token, String secret, String privacy) {
        this.addUser(token, secret, privacy);
    }

    /**
     * restart account service
     */
    public final void restart() {
        // close web socket
        getWebSocket().close();

        // restart koin user module
        this.clearKoinUserModuleData();
    }

    /**
     * Applies userObject as given, even if it is already current, which still closes the socket
     * and reopens the main activity.
     */
    public final void switchAccount(UserObject userObject) {
        this.applyUserData(userObject);
    }
}
