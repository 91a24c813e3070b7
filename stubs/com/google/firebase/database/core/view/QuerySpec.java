// Stand-in for the Firebase Database client's internal QuerySpec (compile-only: unnamed.KeepSyncedTask passes it to Repo).
package com.google.firebase.database.core.view;

public class QuerySpec {
}
