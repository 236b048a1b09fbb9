// Stand-in for the Xiaomi account sign-in (not served): the account signed in on this phone, if any.
// Nobody is signed in until a test calls signIn; login then answers that account with a new session,
// and without one it answers null (cancelled).
package com.xiaomi.account;

import android.app.Activity;

import java.util.UUID;

public final class XiaomiAccount {
  public interface Callback {
    void onResult(Account account);
  }

  public static final class Account {
    public final String uid;
    public final String session;
    public final String nickname;
    public final String avatar;

    Account(String uid, String session, String nickname, String avatar) {
      this.uid = uid;
      this.session = session;
      this.nickname = nickname;
      this.avatar = avatar;
    }
  }

  private static volatile Account phoneAccount;

  private XiaomiAccount() {}

  /** For tests only: the phone's Xiaomi account. */
  public static void signIn(String uid, String nickname) {
    phoneAccount = new Account(uid, "", nickname, "");
  }

  public static void login(Activity activity, Callback callback) {
    Account account = phoneAccount;
    activity.runOnUiThread(() -> callback.onResult(account == null ? null
        : new Account(account.uid, UUID.randomUUID().toString(), account.nickname, account.avatar)));
  }
}
