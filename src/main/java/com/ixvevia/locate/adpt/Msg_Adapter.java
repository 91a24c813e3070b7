/*
 * Renders chat messages. Each row inflates a layout holding both a sent and a received bubble, and
 * shows one of them depending on whether the message's sender equals the signed-in user's phone
 * number. The type (text, image, video or location) picks which child views are shown. Images,
 * video thumbnails and location previews are loaded from the message string through Glide.
 * selectedItems and selectionActive are shared with the click and long-click listeners through the
 * accessors. Every bind clears the row highlight and selection mode while nothing is selected.
 * getItemViewType returns the position, so each position has its own view type.
 */
package com.ixvevia.locate.adpt;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.data.Messages;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import unnamed.SentImageClickListener;
import unnamed.ReceivedImageClickListener;
import unnamed.VideoClickListener;
import unnamed.ReceivedVideoClickListener;
import unnamed.SentLocationClickListener;
import unnamed.ReceivedLocationClickListener;
import unnamed.MessageLongClickListener;
import unnamed.MessageClickListener;

public class Msg_Adapter extends RecyclerView.Adapter<Msg_Adapter.MsgViewHolder> {
    public ArrayList<Messages> messages;
    public Context context;
    /**
     * Set by every video row that is bound, sent or received, and read by the video listeners
     * through getVideoUrl. It holds the video of whichever video row was bound last.
     */
    public String videoUrl;
    /**
     * Starts false and is reset to false by any bind that finds no selected items; listeners
     * change it through setSelectionActive.
     */
    public Boolean selectionActive = false;
    /**
     * Keys are row positions, values mark selection; getSelectedItems keeps only the keys whose
     * value is true.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public Msg_Adapter(Context context, ArrayList<Messages> messages) {
        this.messages = messages;
        this.context = context;
    }

    public static Context getContext(Msg_Adapter adapter) {
        return adapter.context;
    }

    public static ArrayList getMessages(Msg_Adapter adapter) {
        return adapter.messages;
    }

    public static String getVideoUrl(Msg_Adapter adapter) {
        return adapter.videoUrl;
    }

    public static Boolean getSelectionActive(Msg_Adapter adapter) {
        return adapter.selectionActive;
    }

    public static Boolean setSelectionActive(Msg_Adapter adapter, Boolean selectionActive) {
        adapter.selectionActive = selectionActive;
        return selectionActive;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onViewRecycled(@NonNull Msg_Adapter.MsgViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder made for position 3 is only reused
        // for position 3 and never for position 4. The int that onCreateViewHolder receives is
        // therefore the position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Msg_Adapter.MsgViewHolder holder, final int position) {
        String user = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        // Each branch tests both the type and the sender, in the order text, image, video,
        // location. A type that matches none leaves the holder's views as they were inflated or
        // last bound.
        if (messages.get(position).getType().equals("text") && messages.get(position).getFrom().equals(user)) {
            holder.sentLayout.setVisibility(View.VISIBLE);
            holder.receivedLayout.setVisibility(View.GONE);
            holder.sentImage.setVisibility(View.GONE);
            holder.sentPlay.setVisibility(View.GONE);
            holder.sentText.setVisibility(View.VISIBLE);
            holder.sentText.setText(messages.get(position).getMessage());
            holder.sentTime.setText(messages.get(position).getTime());
        } else if (messages.get(position).getType().equals("text") && !messages.get(position).getFrom().equals(user)) {
            holder.receivedLayout.setVisibility(View.VISIBLE);
            holder.sentLayout.setVisibility(View.GONE);
            holder.receivedImage.setVisibility(View.GONE);
            holder.receivedPlay.setVisibility(View.GONE);
            holder.receivedText.setVisibility(View.VISIBLE);
            holder.receivedText.setText(messages.get(position).getMessage());
            holder.receivedTime.setText(messages.get(position).getTime());
        } else if (messages.get(position).getType().equals("image") && messages.get(position).getFrom().equals(user)) {
            holder.sentLayout.setVisibility(View.VISIBLE);
            holder.receivedLayout.setVisibility(View.GONE);
            holder.sentText.setVisibility(View.GONE);
            holder.sentImage.setVisibility(View.VISIBLE);
            holder.sentPlay.setVisibility(View.GONE);
            holder.sentTime.setText(messages.get(position).getTime());
            // For image messages the message field holds what Glide loads, center-cropped, with
            // the placeholder shown meanwhile.
            Glide.with(context.getApplicationContext()).load(messages.get(position).getMessage()).centerCrop()
                    .placeholder(R.drawable.placeholder).into(holder.sentImage);
            holder.sentImage.setOnClickListener(new SentImageClickListener(this, position));
        } else if (messages.get(position).getType().equals("image") && !messages.get(position).getFrom().equals(user)) {
            holder.sentLayout.setVisibility(View.GONE);
            holder.receivedLayout.setVisibility(View.VISIBLE);
            holder.receivedText.setVisibility(View.GONE);
            holder.receivedImage.setVisibility(View.VISIBLE);
            holder.receivedPlay.setVisibility(View.GONE);
            holder.receivedTime.setText(messages.get(position).getTime());
            Glide.with(context.getApplicationContext()).load(messages.get(position).getMessage())
                    .placeholder(R.drawable.placeholder).centerCrop().into(holder.receivedImage);
            holder.receivedImage.setOnClickListener(new ReceivedImageClickListener(this, position));
        } else if (messages.get(position).getType().equals("video") && messages.get(position).getFrom().equals(user)) {
            // For video the message field is loaded as the thumbnail, while getVideo supplies the
            // video itself, and the play overlay is shown on top.
            holder.sentText.setVisibility(View.GONE);
            holder.sentLayout.setVisibility(View.VISIBLE);
            holder.receivedLayout.setVisibility(View.GONE);
            holder.sentImage.setVisibility(View.VISIBLE);
            holder.sentPlay.setVisibility(View.VISIBLE);
            holder.receivedText.setVisibility(View.GONE);
            holder.sentTime.setText(messages.get(position).getTime());
            // Holds the video of the row being bound; the play listener made below keeps it.
            this.videoUrl = messages.get(position).getVideo();
            Glide.with(context.getApplicationContext()).load(messages.get(position).getMessage())
                    .placeholder(R.drawable.placeholder).centerCrop().into(holder.sentImage);
            holder.sentPlay.setOnClickListener(new VideoClickListener(this));
        } else if (messages.get(position).getType().equals("video") && !messages.get(position).getFrom().equals(user)) {
            holder.receivedText.setVisibility(View.GONE);
            holder.receivedLayout.setVisibility(View.VISIBLE);
            holder.receivedImage.setVisibility(View.VISIBLE);
            holder.receivedPlay.setVisibility(View.VISIBLE);
            holder.sentLayout.setVisibility(View.GONE);
            holder.receivedTime.setText(messages.get(position).getTime());
            this.videoUrl = messages.get(position).getVideo();
            Glide.with(context.getApplicationContext()).load(messages.get(position).getMessage())
                    .placeholder(R.drawable.placeholder).centerCrop().into(holder.receivedImage);
            holder.receivedPlay.setOnClickListener(new ReceivedVideoClickListener(this));
        } else if (messages.get(position).getType().equals("location") && messages.get(position).getFrom().equals(user)) {
            // Location rows reuse the image view for a preview loaded from the message field, with
            // their own click listener carrying the position.
            holder.sentLayout.setVisibility(View.VISIBLE);
            holder.receivedLayout.setVisibility(View.GONE);
            holder.sentText.setVisibility(View.GONE);
            holder.sentImage.setVisibility(View.VISIBLE);
            holder.sentPlay.setVisibility(View.GONE);
            holder.sentTime.setText(messages.get(position).getTime());
            Glide.with(context.getApplicationContext()).load(messages.get(position).getMessage()).centerCrop()
                    .placeholder(R.drawable.placeholder).into(holder.sentImage);
            holder.sentImage.setOnClickListener(new SentLocationClickListener(this, position));
        } else if (messages.get(position).getType().equals("location") && !messages.get(position).getFrom().equals(user)){
            holder.sentLayout.setVisibility(View.GONE);
            holder.receivedLayout.setVisibility(View.VISIBLE);
            holder.receivedText.setVisibility(View.GONE);
            holder.receivedImage.setVisibility(View.VISIBLE);
            holder.receivedPlay.setVisibility(View.GONE);
            holder.receivedTime.setText(messages.get(position).getTime());
            Glide.with(context.getApplicationContext()).load(messages.get(position).getMessage())
                    .placeholder(R.drawable.placeholder).centerCrop().into(holder.receivedImage);
            holder.receivedImage.setOnClickListener(new ReceivedLocationClickListener(this, position));
        }
        // Click and long-click listeners are rebuilt on every bind with this position and holder.
        holder.outLayout.setOnLongClickListener(new MessageLongClickListener(this, position, holder));
        // With no entry in the sparse array, the row's highlight is cleared and selection mode
        // ends. With entries present, the background is left as it is.
        if (selectedItems.size() == 0) {
            holder.outLayout.setBackgroundColor(Color.TRANSPARENT);
            selectionActive = false;
        }
        holder.outLayout.setOnClickListener(new MessageClickListener(this, position, holder));
    }

    @NonNull
    @Override
    public Msg_Adapter.MsgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_single_layout, viewGroup, false);
        return new Msg_Adapter.MsgViewHolder(view);
    }

    public class MsgViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout outLayout, sentLayout, receivedLayout;
        public TextView receivedText, sentText;
        public TextView sentTime, receivedTime;
        public ImageView receivedImage, sentImage, receivedPlay, sentPlay;
        public MsgViewHolder(View itemView) {
            super(itemView);
            outLayout = itemView.findViewById(R.id.out);
            sentText = itemView.findViewById(R.id.textmsg1);
            receivedText = itemView.findViewById(R.id.textmsg2);
            sentPlay = itemView.findViewById(R.id.play1);
            receivedPlay = itemView.findViewById(R.id.play2);
            sentImage = itemView.findViewById(R.id.imgmsg1);
            receivedImage = itemView.findViewById(R.id.imgmsg2);
            sentLayout = itemView.findViewById(R.id.msg1);
            receivedLayout = itemView.findViewById(R.id.msg2);
            sentTime = itemView.findViewById(R.id.sendTime);
            receivedTime = itemView.findViewById(R.id.receiveTime);
        }
    }

    /**
     * Walks the sparse array in ascending key order, keeping only true entries. For example,
     * {2:true, 5:false, 7:true} gives [2, 7].
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.valueAt(i)) {
                items.add(selectedItems.keyAt(i));
            }
        }
        return items;
    }
}
