/*
 * Holds the login credentials and the two-factor code, plus a state holder set to DEFAULT on
 * construction.
 */
package app.ui.handlers;

import androidx.lifecycle.M_2;
import androidx.lifecycle.j0_2;

public final class LoginViewModel extends j0_2 {
    public int twoFactorCode;
    public String username;
    public String password;
    public final M_2 state = new M_2();

    public LoginViewModel() {
        state.j(LoginState.DEFAULT);
    }
}
