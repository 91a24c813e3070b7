// Stand-in for Firebase Storage's ListResult (compile-only: unnamed.PageListContinuation builds
// one from the pages it gathers).
package com.google.firebase.storage;

import java.util.List;

public class ListResult {
    public final List<StorageReference> prefixes, items;
    public final String pageToken;

    public ListResult(List<StorageReference> prefixes, List<StorageReference> items, String pageToken) {
        this.prefixes = prefixes;
        this.items = items;
        this.pageToken = pageToken;
    }

    public List<StorageReference> getPrefixes() {
        return prefixes;
    }

    public List<StorageReference> getItems() {
        return items;
    }

    public String getPageToken() {
        return pageToken;
    }
}
