/*
 * Regression tests against the stub server, for a country search and for collecting albums across
 * an expired session. The first test types a query that matches no country and then clears it, and
 * checks which layouts show. The second registers a user through ProfileApi and logs that user in.
 * It collects an album from its detail screen and checks that ContentApi stored it. It then
 * expires the token on AccountApi and taps favorite again. The screens started must include the
 * invalid-login dialog but not the logged-in-elsewhere one, and the earlier collection must still
 * be stored.
 */
package com.syrerex.anjounail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.UI.Dialog.LoginInvalidActivity;
import com.syrerex.anjounail.UI.Dialog.LoginOtherActivity;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.MyCenter.ChooseCountryActivity;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import stubserver.AccountApi;
import stubserver.ContentApi;
import stubserver.ProfileApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Faults seen in the start, account, Me and Home jobs. */
public class FaultsTest extends AppTestBase {

    @Test
    public void clearingASearchWithoutHitsShowsTheWholeCountryListAgain() {
        ChooseCountryActivity picker = launch(ChooseCountryActivity.class);
        EditText search = picker.findViewById(R.id.searchEt);
        // "zzzz" matches no country, so the failure layout must replace the list.
        search.setText("zzzz");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.layoutSearchFailed).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.recyclerView).getVisibility());
        // Emptying the box must bring back the list and the layoutZimu strip, not leave the
        // empty-result state on screen.
        search.setText("");
        assertEquals(View.GONE, picker.findViewById(R.id.layoutSearchFailed).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.layoutZimu).getVisibility());
    }

    @Test
    public void aUserRegisteredForTheMeTabCollectsOnHomeAndAnExpiredSessionIsToldAsExpired() {
        // The account comes from the profile part of the stub server, but the collection is read
        // from the content part, so both parts must agree on the user id.
        ProfileApi.Account account = ProfileApi.of(server).register("Ann");
        String token = loggedInAs(account.userId(), "Ann");
        Album album = new Album();
        album.albumsId = "101";
        AlbumDetailsActivity detail = launch(AlbumDetailsActivity.class, new Intent().putExtra("Album", album));
        TextView favorite = detail.findViewById(R.id.favoriteIv);
        androidx.recyclerview.widget.RecyclerView pictures = detail.findViewById(R.id.albumImageRecyclerView);
        // Waits for the album's two pictures to load so the favorite tap acts on a fully loaded
        // screen.
        assertTrue(waitFor(() -> pictures.getAdapter().getItemCount() == 2, 15000));
        clickView(favorite);
        assertTrue("the content part knows the user", waitFor(() -> ContentApi.of(server).albumCollections
                .getOrDefault(account.userId(), Set.of()).contains("101"), 15000));
        // Drains the screens asked for so far, so the set built below holds only what the second
        // tap causes.
        asked(detail);

        AccountApi.of(server).expire(token);
        clickView(favorite);
        Set<String> screens = new HashSet<>();
        // The non-short-circuit | makes addAll run on every poll, so every screen started during
        // the wait is collected before the contains check.
        assertTrue(waitFor(() -> screens.addAll(asked(detail)) | screens.contains(LoginInvalidActivity.class.getName()), 15000));
        assertFalse("not \"logged in elsewhere\"", screens.contains(LoginOtherActivity.class.getName()));
        // The album collected before the token expired must still be stored; the failed second tap
        // must not remove it.
        assertTrue(ContentApi.of(server).albumCollections.get(account.userId()).contains("101"));
    }
}
