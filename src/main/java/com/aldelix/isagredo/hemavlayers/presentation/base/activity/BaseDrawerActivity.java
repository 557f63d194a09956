package com.aldelix.isagredo.hemavlayers.presentation.base.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.jakewharton.rxbinding2.support.v4.widget.RxDrawerLayout;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Base drawer activity that handles all actions from the Drawer interface.
 */
public class BaseDrawerActivity<PRESENTER extends ActivityPresenter>
    extends BaseActivity<PRESENTER> implements NavigationView.OnNavigationItemSelectedListener {

   @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
   @BindView(R.id.left_drawer) NavigationView mLeftNavigationView;
   @BindView(R.id.right_drawer) protected NavigationView mRightNavigationView;
   @BindView(R.id.drawer_content) protected ViewStub mStubDrawerContent;

   /**
    * Drawer listener toggle to keep the state of the navigation UI consistent.
    */
   private ActionBarDrawerToggle mDrawerToggle;

   /**
    * Subject that will return the id of the drawer element selected.
    */
   private PublishSubject<Integer> mDrawerClickedPubSub;

   private  ActionBarDrawerToggle toggle;
   Switch userSwitch;
   PreferencesDataStore mPreferencesDataStore;
   /**
    * Navigator used to navigate from the drawer items.
    */
   protected Navigator mNavigator;

   /**
    * The content view and bindings are set before super.onCreate so the drawer views exist when
    * the presenter's onCreate runs. The subject is created before the presenter can subscribe to
    * it.
    */
   @Override protected void onCreate(Bundle savedInstanceState) {
      mPreferencesDataStore = new PreferencesDataStore(this);
      mDrawerClickedPubSub = PublishSubject.create();
      setContentView(R.layout.drawer_activity);
      ButterKnife.bind(this);
      super.onCreate(savedInstanceState);
      mLeftNavigationView.setNavigationItemSelectedListener(this);
      // The offline, feedback and logout items must exist in the right menu; findItem returns null
      // otherwise and getTitle throws. Each title is restyled over its whole length with the
      // ItemMenuUser appearance.
      Menu menu = mRightNavigationView.getMenu();
      MenuItem offline = menu.findItem(R.id.offline);
      SpannableString s = new SpannableString(offline.getTitle());
      s.setSpan(new TextAppearanceSpan(this, R.style.ItemMenuUser), 0, s.length(), 0);
      offline.setTitle(s);

      MenuItem feedback = menu.findItem(R.id.feedback);
      SpannableString s2 = new SpannableString(feedback.getTitle());
      s2.setSpan(new TextAppearanceSpan(this, R.style.ItemMenuUser), 0, s2.length(), 0);
      feedback.setTitle(s2);

      MenuItem logout = menu.findItem(R.id.logout);
      SpannableString s3 = new SpannableString(logout.getTitle());
      s3.setSpan(new TextAppearanceSpan(this, R.style.ItemMenuUser), 0, s3.length(), 0);
      logout.setTitle(s3);

      mRightNavigationView.setNavigationItemSelectedListener(this);

   }

   @Override
   protected void onStart() {
      super.onStart();
   }

   /**
    * Closes the left drawer.
    */
   public void closeDrawer() {
      mDrawerLayout.closeDrawer(Gravity.START);
   }

   /**
    * Emits the open state of the right-hand (END) drawer, not the left one.
    */
   public Observable<Boolean> observableDrawerSlide() {
      return RxDrawerLayout.drawerOpen(mDrawerLayout, Gravity.END);
   }

   /**
    * Initialize the activity's toolbar with the drawer icon.
    *
    * @throws NullPointerException If the toolbar is not set(null object reference).
    */
   public void initializeToolbar() throws NullPointerException {
      super.initializeToolbar();
      setToolbarDrawerIcon();
   }

   public void initializeNavigation(Navigator navigator) {
      mNavigator = navigator;
   }

   /**
    * Initialize the activity's toolbar with a specific id.
    * Sets the activity included toolbar as an actionbar.
    * Sets the drawer icon to the toolbar.
    *
    * @param toolbarId The id of the toolbar to be set as the activity's action bar.
    * @throws NullPointerException If the toolbar is not set(null object reference).
    */
   public void initializeToolbar(int toolbarId) throws NullPointerException {
      super.initializeToolbar(toolbarId);
      setToolbarDrawerIcon();
   }

   /**
    * Method to set the drawer icon to the toolbar if it is not null.
    *
    * @throws NullPointerException If the toolbar is not set(null object reference).
    */
   private void setToolbarDrawerIcon() throws NullPointerException {
      // initializeToolbar must succeed first; the toggle needs the toolbar set as the action bar.
      if (mToolbar == null) {
         throw new NullPointerException("Toolbar is not set");
      }

      mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
          R.string.drawer_open, R.string.drawer_close) {
         @Override public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);


            // userSwitch is only assigned in onPrepareOptionsMenu, so before then the switch is
            // skipped. On each open, the switch is resynced to the stored offline flag.
            if (userSwitch != null) {
               User user = mPreferencesDataStore.getLoggedUser();
               if (user != null) {
                  userSwitch.setChecked(user.getIsOffline());
               }
            }
         }
      };
      mDrawerLayout.addDrawerListener(mDrawerToggle);
      mDrawerToggle.setDrawerSlideAnimationEnabled(true);
      // The indicator starts disabled; showDrawerDeliverables or showDrawerMenuUser turn it on.
      mDrawerToggle.setDrawerIndicatorEnabled(false);
      mDrawerToggle.syncState();
   }




   /**
    * Will change the action bar button to be the hamburger menu if setEnabled is true,
    * otherwise it would be an arror.
    *
    * @param setEnabled  boolean to set if the button is an arrow of an hamburger menu.
    */
   private void showDrawerActionBar(boolean setEnabled) {
      ActionBar actionBar = getSupportActionBar();
      // mDrawerToggle is only used when an action bar exists, which is the case after
      // initializeToolbar has created the toggle.
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(setEnabled);
         actionBar.setHomeButtonEnabled(setEnabled);
         mDrawerToggle.setDrawerIndicatorEnabled(setEnabled);
         mDrawerToggle.syncState();
      }
   }

   /**
    * Hides the drawer deliverables, such as the hamburger icon and the back icon because of
    * the locking mode.
    */
   public void hideDrawerDeliverables() {
      // Only the START drawer is closed; locking applies to all drawers.
      mDrawerLayout.closeDrawer(Gravity.START);
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      showDrawerActionBar(false);
   }

   /**
    * Shows the drawer deliverables, such as the hamburger icon and the back icon because of
    * the locking mode.
    */
   public void showDrawerDeliverables() {
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
      showDrawerActionBar(true);
   }

   public void showDrawerMenuUser(){
      mDrawerLayout.openDrawer(Gravity.END);
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
      showDrawerActionBar(true);
   }

   public void addDrawerElement(View element) {

   }

   public void generateMenu(int menuResource) {


   }

   /**
    * Gets an observable that indicates when a drawer element is clicked.
    *
    * @return An integer indicating which drawer element was clicked.
    */
   public Observable<Integer> observableOnDrawableItemClick() {
      return mDrawerClickedPubSub;
   }

   /**
    * Every selection is emitted before the built-in handling runs. Returning false means the item
    * is not shown as selected, despite setChecked.
    */
   @Override public boolean onNavigationItemSelected(MenuItem item) {
      item.setChecked(true);
      mDrawerClickedPubSub.onNext(item.getItemId());
      switch (item.getItemId()) {
        case R.id.feedback:
             sendEmail();
           break;
         // Logout has no break, but it is the last case, so nothing falls through.
         case R.id.logout:
            mNavigator.navigateToLogin();
      }

      return false;
   }
   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      // Runs on each menu preparation, replacing the listener each time. Toggling writes the
      // offline flag straight to the stored logged-in user; with no user, nothing is written.
      userSwitch = (Switch) mRightNavigationView.findViewById(R.id.switchOffline);
      userSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            User user = mPreferencesDataStore.getLoggedUser();
            if (user != null) {
               user.setIsOffline(isChecked);
               mPreferencesDataStore.setLoggedUserData(user);
            }

         }
      });

      return true;
   }

   @Override public void showBarDeterminate(String title, String description, int id) {

   }

   public void sendEmail() {
      Intent emailIntent = new Intent(Intent.ACTION_SEND);
      emailIntent.setType("message/rfc822");
      emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mailbox.example" });

      // The subject falls back to "Anónimo" when there is no user or no username.
      User user = mPreferencesDataStore.getLoggedUser();
      if (user != null) {
         if (user.getUsername() != null) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "App Layers Android" + " / " + user.getUsername());
         } else {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "App Layers Android" + " / " + "Anónimo");
         }
      }else {
         emailIntent.putExtra(Intent.EXTRA_SUBJECT, "App Layers Android" + " / " + "Anónimo");
      }


      // Wrapping the intent in a chooser normally avoids the exception; the catch covers a device
      // with no handler at all.
      try {
         startActivity(Intent.createChooser(emailIntent, getString(com.aldelix.isagredo.hemavlayers.presentation.R.string.send_mail)));
      } catch (ActivityNotFoundException ex) {
         Toast.makeText(this, R.string.no_email_clients, Toast.LENGTH_SHORT).show();
      }
   }


}
