/*
 * Opens a user's page as an Html5Activity subclass, passing the page model in the intent under the
 * key "WebViewModel".
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.Api.AResponse.model.WebViewModel;

/**
 * A user's page (Html5Url.FOUND_USER_DETAIL_URL), shown like any other H5 page.
 */
public class UserDetailActivity extends Html5Activity {

    public static void newInstance(Context context, WebViewModel webViewModel) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        // Passed as an intent extra, so WebViewModel is Serializable or Parcelable.
        intent.putExtra("WebViewModel", webViewModel);
        context.startActivity(intent);
    }
}
