// Stand-in for Firebase Auth's internal holder of a user's linked accounts; Firebase Auth is not
// served here.
package internal;

import java.util.List;

/**
 * The accounts linked to a user, as handed to UserAccount.linkAccounts.
 */
public final class LinkedUserAccount {
    public final List<?> accounts;

    public LinkedUserAccount(List<?> accounts) {
        this.accounts = accounts;
    }
}
