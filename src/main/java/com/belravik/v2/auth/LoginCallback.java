/*
 * Reports a login's outcome: the loaded account, or an error string resource id.
 */
package com.belravik.v2.auth;

import com.belravik.api.client.android.model.Account;

public interface LoginCallback {
  void onSuccess(Account account);
  void onFailure(int errorMessage);
}
