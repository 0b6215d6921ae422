/*
 * Row state built from four strings, each passed to k.f with its field name in the constructor.
 * equals compares all four through k.a in declaration order, hashCode folds them in the same
 * order, and toString lists each field with its label.
 */
package v9;

import app.core.HashHelper;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

/**
 * 噗文資訊列表項目檢視介面狀態
 *
 * @property viewKey 視圖鍵
 * @property avatar 頭像
 * @property displayName 顯示名稱
 * @property nickName 昵稱
 */
public final class SylelinInfoListItemViewUiState {

    public final String viewKey;

    public final String avatar;

    public final String displayName;

    public final String nickName;

    public SylelinInfoListItemViewUiState(String viewKey, String avatar, String displayName, String nickName) {
        k.f(viewKey, "viewKey");
        k.f(avatar, "avatar");
        k.f(displayName, "displayName");
        k.f(nickName, "nickName");
        this.viewKey = viewKey;
        this.avatar = avatar;
        this.displayName = displayName;
        this.nickName = nickName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SylelinInfoListItemViewUiState)) return false;
        SylelinInfoListItemViewUiState sylelinInfoListItemViewUiState = (SylelinInfoListItemViewUiState) other;
        if (!k.a(this.viewKey, sylelinInfoListItemViewUiState.viewKey)) return false;
        if (!k.a(this.avatar, sylelinInfoListItemViewUiState.avatar)) return false;
        if (!k.a(this.displayName, sylelinInfoListItemViewUiState.displayName)) return false;
        if (!k.a(this.nickName, sylelinInfoListItemViewUiState.nickName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // viewKey's hash times 31 seeds HashHelper.addHash with avatar, and that result seeds a
        // second addHash with displayName. nickName's hash is added last with no further multiply,
        // so all four fields affect the value and the order in which they are combined matters.
        return this.nickName.hashCode() + HashHelper.addHash(this.displayName, HashHelper.addHash(this.avatar, this.viewKey.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The builder already holds every label and the first three values; n2_2.j receives it
        // together with nickName and the closing parenthesis to finish the text.
        return n2_2.j(new StringBuilder("SylelinInfoListItemViewUiState(viewKey=").append(this.viewKey).append(", avatar=").append(this.avatar).append(", displayName=").append(this.displayName).append(", nickName="), this.nickName, ")");
    }
}
