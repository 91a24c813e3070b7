// Stand-in for the Places SDK's AutocompleteSupportFragment: a Fragment holding one search field. On the
// IME action (or search(text)) the text is looked up with Android's Geocoder (field geocoder); the first match
// goes to the listener as a Place, no match or a lookup failure as onError(Status ERROR).
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AutocompleteSupportFragment extends Fragment {
    public List<Place.Field> placeFields;
    public PlaceSelectionListener listener;
    public EditText searchText;
    public Geocoder geocoder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        geocoder = new Geocoder(inflater.getContext(), Locale.getDefault());
        searchText = new EditText(inflater.getContext());
        searchText.setSingleLine(true);
        searchText.setHint("Search");
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        return searchText;
    }

    public void setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /** Looks the text up; from API 33 through the asynchronous Geocoder call, whose answer is posted to the main looper. */
    public void search(final String text) {
        if (geocoder == null) {
            geocoder = new Geocoder(requireContext(), Locale.getDefault());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final Handler main = new Handler(Looper.getMainLooper());
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    main.post(() -> found(text, addresses));
                }

                @Override
                public void onError(String message) {
                    main.post(() -> failed(message));
                }
            });
        } else {
            try {
                found(text, geocoder.getFromLocationName(text, 1));
            } catch (IOException e) {
                failed(e.getMessage());
            }
        }
    }

    public void found(String text, List<Address> addresses) {
        Address a = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        if (a == null || !a.hasLatitude() || !a.hasLongitude()) {
            failed("No place found for " + text);
            return;
        }
        String name = a.getFeatureName() != null ? a.getFeatureName() : text;
        select(new Place(name, a.getAddressLine(0), new LatLng(a.getLatitude(), a.getLongitude())));
    }

    /** Shows the place's name in the field and hands the place to the listener (a test may call this directly). */
    public void select(Place place) {
        if (searchText != null) {
            searchText.setText(place.getName());
        }
        if (listener != null) {
            listener.onPlaceSelected(place);
        }
    }

    public void failed(String message) {
        if (listener != null) {
            listener.onError(new Status(CommonStatusCodes.ERROR, message));
        }
    }
}
