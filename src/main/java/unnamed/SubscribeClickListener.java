/*
 * Click listener that passes every click straight to the main page's onSubscribeButtonClicked,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.MainPage;

public class SubscribeClickListener implements View.OnClickListener {

    public final MainPage mainPage;

    public SubscribeClickListener(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public void onClick(View view) {
        this.mainPage.onSubscribeButtonClicked();
    }
}
