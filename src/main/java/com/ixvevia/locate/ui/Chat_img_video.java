/*
 * Shows one chat image or video full screen, chosen by the "type" and "url" extras. "Image" loads
 * the url into the image view through Glide with a placeholder. "Video" hides the image view,
 * plays the url in a VideoView with media controls and shows a cancelable loading dialog.
 * getLoadingDialog exposes that dialog, and the prepared listener receives this activity.
 */
package com.ixvevia.locate.ui;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;

import unnamed.VideoPreparedListener;

public class Chat_img_video extends AppCompatActivity {

    public String mediaType;
    public ProgressDialog loadingDialog;
    public VideoView msgVideo;

    @Override
    public void onBackPressed() {

        // Only the video path creates the dialog and playback, so only that path dismisses and
        // stops them. mediaType must not be null.
        if (mediaType.equals("Video")) {

            loadingDialog.dismiss();
            msgVideo.stopPlayback();
        }

        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);

        mediaType = getIntent().getStringExtra("type");

        String mediaUrl = getIntent().getStringExtra("url");

        ImageView msgImage = findViewById(R.id.imgmsg);

        msgVideo = findViewById(R.id.videoView);


        // A type other than "Image" or "Video" leaves the views as laid out and loads nothing.
        if (mediaType.equals("Image")) {

            Glide.with(getApplicationContext())
                    .load(mediaUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(msgImage);


        } else if (mediaType.equals("Video")) {

            msgImage.setVisibility(View.GONE);

            msgVideo.setVisibility(View.VISIBLE);

            Uri uri = Uri.parse(mediaUrl);

            MediaController mediaController = new MediaController(this);

            mediaController.setAnchorView(msgVideo);

            msgVideo.setMediaController(mediaController);

            msgVideo.setVideoURI(uri);

            msgVideo.requestFocus();

            // VideoView records the start request and begins playback once the stream is prepared.
            msgVideo.start();

            loadingDialog = ProgressDialog.show(this, "Please wait ...", "loading video ...", true);

            loadingDialog.setCancelable(true);

            msgVideo.setOnPreparedListener(new VideoPreparedListener(this));

        }
    }

    public static ProgressDialog getLoadingDialog(Chat_img_video imgVidAct) {

        return imgVidAct.loadingDialog;
    }
}
