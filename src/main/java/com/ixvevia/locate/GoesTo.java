/*
 * Writes the signed-in user's records in the Firebase Realtime Database, keyed by phone number
 * under users, for emergency contacts, location sharing, chats and shared places, and often opens
 * the next screen. EmergencyList, addtoauthenticated and map_places read the phone from
 * FirebaseAuth's current user without a null check, so they throw if nobody is signed in; chat
 * checks first. The shared mapping map is filled, written with updateChildren and cleared before
 * the next write. chat sets userPhone, otherPhone, chatId and chatRef, which syncChatRefs then
 * reads, so syncChatRefs needs chat to run first.
 */
package com.ixvevia.locate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvevia.locate.ui.Auth_page;
import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.Emergency_contats;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoesTo {
    public DatabaseReference database, chatRef;
    public String userPhone,otherPhone,chatId;
    public Map<String,Object> mapping = new HashMap<>();

    // Getting database Reference
    public GoesTo() {database = FirebaseDatabase.getInstance().getReference();}

    public void EmergencyList (String num,Context context){

        userPhone =FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        // The number becomes a key with an empty value. updateChildren merges it, so existing
        // contacts stay and a repeated number just overwrites its own entry.
        mapping.put(num,"");
        DatabaseReference emergency = database.child("users").child(userPhone).child("Emergency");
        emergency.updateChildren(mapping);
        mapping.clear();
        // The context must be an Activity, because it is cast and finished after the new screen
        // starts.
        Intent i = new Intent(context, Emergency_contats.class);
        context.startActivity(i);
        ((Activity)context).finish();
    }

    public void addtoauthenticated(String phone, Context context,String value,String type){

        userPhone =FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();

        Map<String,Object> notify = new HashMap<>();

        // The link is written both ways: under the user's Authenticated_to keyed by the other
        // phone, and under the other user's Authenticated_By keyed by the user's phone, both with
        // the same value.
        mapping.put(phone,value);
        database.child("users").child(userPhone).child("Authenticated_to").updateChildren(mapping);
        mapping.clear();
        mapping.put(userPhone,value);
        database.child("users").child(phone).child("Authenticated_By").updateChildren(mapping);
        mapping.clear();

        notify.put("msg",userPhone+ " Share live location with you. You can track their Live Location or Area anytime.");
        notify.put("from",userPhone);
        notify.put("type","location");
        // The notification is keyed by the sender's phone, so sharing again with the same person
        // overwrites the earlier one.
        database.child("users").child(phone).child("notification").child(userPhone).updateChildren(notify);

        // Only type "user" opens the next screen and finishes this one. Other types leave the
        // current screen open.
        if (type.equals("user")) {
            Intent i = new Intent(context, Auth_page.class);
            context.startActivity(i);
            ((Activity) context).finish();
        }

    }

    public final void syncChatRefs (){
        // For two persons.
        mapping.put(chatId, userPhone);
        // The other user's chats map chatId to this user. This user's chats map it to the other
        // phone. chatRef, which chat set to this user's chats node, then gets the same entry
        // again.
        database.child("users").child(otherPhone).child("chats").updateChildren(mapping);
        mapping.clear();
        mapping.put(chatId, otherPhone);
        database.child("users").child(userPhone).child("chats").updateChildren(mapping);
        mapping.clear();
        mapping.put(chatId, otherPhone);
        chatRef.updateChildren(mapping);
        mapping.clear();
    }

    public void chat(String otherPhone, Context context, ArrayList<Object> phones, ArrayList<String> ids_chat, String name, String from){

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            userPhone = firebaseUser.getPhoneNumber();
        }

        chatRef = database.child("users").child(userPhone).child("chats");
        this.otherPhone= otherPhone;
        // An existing chat is reused when phones holds the number. ids_chat must be index-aligned
        // with phones: phones [A, B] with ids_chat [c1, c2] gives c2 for B. Otherwise push()
        // generates a new key under this user's chats.
        if (phones!=null) {

            if (phones.contains(otherPhone))
                this.chatId= ids_chat.get(phones.indexOf(otherPhone));
            else
               this.chatId = chatRef.push().getKey();
           } else
            this.chatId = chatRef.push().getKey();

        syncChatRefs();

        Intent i = new Intent(context, Chat_box.class);
        i.putExtra("group_id",chatId);
        i.putExtra("group_name",name);
        i.putExtra("number",otherPhone);
        i.putExtra("from",from);
        i.putExtra("status","running");

        context.startActivity(i);

        // Only the Contact flow finishes the calling Activity. Other sources keep it on the back
        // stack.
        if(from.equals("Contact"))
            ((Activity) context).finish();

    }

    public void map_places (String user,  ArrayList places){

        userPhone =FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();

        Map<String,String> placeMap = new HashMap<>();
        // Each place becomes a key with an empty value. setValue replaces the whole Places entry
        // on both users' records, so places left out of the list are removed.
        for (int i=0;i<places.size();i++){
            placeMap.put((String) places.get(i),"");
        }

        database.child("users").child(userPhone).child("Authenticated_to").child("Places").child(user).setValue(placeMap);
        database.child("users").child(user).child("Authenticated_By").child("Places").child(userPhone).setValue(placeMap);

        placeMap.clear();

    }
}
