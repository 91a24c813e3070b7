// Stand-in for the app's backend step (a server-side database trigger) that keeps each user's chat
// summaries, users/<phone>/chats/<chat id> = {user2, lastMessage, time, Unread}, from the messages
// in Chats/<chat id>/<phone> of the messages database. Runs inside a write, before listeners hear of it.
package com.google.firebase.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ChatSummaryTrigger {
    static final String MESSAGES_DB = "https://messages-db.example/";

    /** paths: the locations just written in db. */
    static void written(FirebaseDatabase db, Set<List<String>> paths) {
        FirebaseDatabase users = FirebaseDatabase.getInstance(), messages = FirebaseDatabase.getInstance(MESSAGES_DB);
        Set<List<String>> chats = new LinkedHashSet<>();
        for (List<String> p : paths) {
            // A message written or removed in someone's copy, or a chat opened (the partner's number
            // written in place of a summary).
            if (db == messages && p.size() >= 3 && p.get(0).equals("Chats")) chats.add(Arrays.asList(p.get(2), p.get(1)));
            if (db == users && p.size() == 4 && p.get(0).equals("users") && p.get(2).equals("chats")
                    && users.read(p) instanceof String) chats.add(Arrays.asList(p.get(1), p.get(3)));
        }
        for (List<String> c : chats) summarize(users, messages, c.get(0), c.get(1));
    }

    /** Last message's text (or its type), its time, the partner's messages since this user's last; none once the copy is deleted. */
    private static void summarize(FirebaseDatabase users, FirebaseDatabase messages, String phone, String chatId) {
        List<String> at = Arrays.asList("users", phone, "chats", chatId);
        Object old = users.read(at), copy = messages.read(Arrays.asList("Chats", chatId, phone));
        Map<?, ?> last = null;
        long unread = 0;
        for (String key : DataSnapshot.keys(copy)) {
            last = (Map<?, ?>) ((Map<?, ?>) copy).get(key);
            unread = phone.equals(last.get("from")) ? 0 : unread + 1;
        }
        String partner = old instanceof String ? (String) old : old instanceof Map ? (String) ((Map<?, ?>) old).get("user2") : null;
        for (String key : DataSnapshot.keys(messages.read(Arrays.asList("Chats", chatId)))) if (partner == null && !key.equals(phone)) partner = key;
        Map<String, Object> summary = null;
        if ((last != null || old instanceof String) && partner != null) {
            String type = last == null ? "" : String.valueOf(last.get("type"));
            summary = new HashMap<>();
            summary.put("user2", partner);
            summary.put("lastMessage", last == null ? "" : type.equals("text") ? String.valueOf(last.get("msg")) : type.substring(0, 1).toUpperCase() + type.substring(1));
            summary.put("time", last == null || last.get("time") == null ? "" : last.get("time"));
            summary.put("Unread", unread);
        }
        if (summary != null || old != null) users.getReference().child("users/" + phone + "/chats/" + chatId).setValue(summary);
    }
}
