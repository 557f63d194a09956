package com.aldelix.isagredo.hemavlayers.presentation.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.aldelix.isagredo.hemavlayers.presentation.AldelixApplication;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseActivityContract;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.ActivityResponseObject;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.UserMessages;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.UserMessagesUtil;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ApplicationComponent;

import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

/** Abstract class that extends from {@link AppCompatActivity} as base activity for all
 * activities.
 */
public abstract class BaseActivity<PRESENTER extends ActivityPresenter>
    extends AppCompatActivity implements UserMessages, BaseActivityContract {

   @Inject protected PRESENTER mPresenter;
   /**
    * Toolbar that can be use to create and action bars
    */
   protected Toolbar mToolbar;
   private ActivityComponent mActivityComponent;
   /**
    * Publish subject that is responsible for sending activity results through an Observable.
    */
   private PublishSubject<ActivityResponseObject> mActivityResponseOkPubSub;
   /**
    * Message util object to show and hide loading messages
    */
   private UserMessagesUtil mMessagesUtil;

   protected boolean mIsTest = false;

   /**
    * Injection runs before super.onCreate so mPresenter is set before any lifecycle callback uses
    * it. The subject is created before the presenter's onCreate, so the presenter can subscribe to
    * activity results there. If no injection happens, mPresenter stays null and this line throws.
    */
   @Override protected void onCreate(Bundle savedInstanceState) {
      setupActivityComponent();
      super.onCreate(savedInstanceState);
      mActivityResponseOkPubSub = PublishSubject.create();
      mPresenter.onCreate(savedInstanceState);
      mMessagesUtil = new UserMessagesUtil(this);
   }

   @Override protected void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      mPresenter.onPostCreate(savedInstanceState);
   }

   /**
    * Passes the application as the source of subcomponent builders; subclasses override
    * injectMembers to build their component and inject themselves.
    */
   protected void setupActivityComponent() {
      injectMembers(((AldelixApplication) getApplication()));
   }

   @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
      mPresenter.onRestoreInstanceState(savedInstanceState);
   }

   /**
    * Hides any loading dialog still showing so it does not outlive the destroyed activity window.
    */
   @Override protected void onDestroy() {
      super.onDestroy();
      mMessagesUtil.hideLoading();
      mPresenter.onDestroy();
   }

   @Override protected void onResume() {
      super.onResume();
      mPresenter.onResume();
   }

   @Override protected void onPause() {
      super.onPause();
      mPresenter.onPause();
   }

   @Override protected void onStart() {
      super.onStart();
      mPresenter.onStart();
   }

   @Override protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      mPresenter.onSaveInstanceState(outState);
   }

   /**
    * Adds a {@link Fragment} to this activity's layout.
    *
    * @param containerViewId The container view to where add the fragment.
    * @param fragment The fragment to be added.
    * @param tag The Tag to be used to identify this fragment in the fragment manager.
    */
   protected void addFragment(int containerViewId, Fragment fragment, String tag) {
      // The commit is asynchronous, so the fragment is not attached when this method returns.
      // Committing after state has been saved throws an IllegalStateException.
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction.add(containerViewId, fragment, tag);
      fragmentTransaction.commit();
   }

   /**
    * Invoked at the start of onCreate, it is used to provide a new ActivityComponent to the derived activity to inject
    * the fields needed. Must inject at least mPresenter, which onCreate and every lifecycle callback use.
    *
    * @param activity The derived activity that will call the creation of the component object and inject
    * the needed fields.
    */
   protected void injectMembers(HasActivitySubcomponentBuilders activity) {

   }

   /**
    * Method to get the Application's component.
    *
    * @return The Application component for dependency injections.
    */
   protected ApplicationComponent getApplicationComponent() {
      return ((AldelixApplication)getApplication()).getApplicationComponent();
   }

   /**
    * @see UserMessages#showMessage(int)
    */
   @Override public void showMessage(int messageId) {
      mMessagesUtil.showMessage(messageId);
   }

   /**
    * @see UserMessages#showMessage(String)
    */
   @Override public void showMessage(String message) {
      mMessagesUtil.showMessage(message);
   }

   /**
    * @see UserMessages#showMessage(String, int)
    */
   @Override public void showMessage(String message, int duration) {
      mMessagesUtil.showMessage(message, duration);
   }

   /**
    * @see UserMessages#showMessageUnexpectedError()
    */
   @Override public void showMessageUnexpectedError() {
      // Goes straight to the util, whereas showMessageNoNetwork goes through the overridable
      // showMessage(int).
      mMessagesUtil.showMessage(R.string.error_unexpected);
   }

   /**
    * @see UserMessages#showMessageNoNetwork()
    */
   @Override public void showMessageNoNetwork() {
      showMessage(R.string.error_no_network);
   }

   /**
    * @see UserMessages#showMessage(int, int)
    */
   @Override public void showMessage(int messageId, int duration) {
      mMessagesUtil.showMessage(messageId, duration);
   }

   /**
    * @see UserMessages#showLoading()
    */
   @Override public void showLoading() {
      mMessagesUtil.showLoading();
   }

   /**
    * @see UserMessages#showLoading(int)
    */
   @Override public void showLoading(@StringRes int messageToShow) {
      mMessagesUtil.showLoading(messageToShow);
   }

   /**
    * @see UserMessages#showLoading(String)
    */
   @Override public void showLoading(String messageToShow) {
      mMessagesUtil.showLoading(messageToShow);
   }

   /**
    * @see UserMessages#setDefaultLoadingMessage(String)
    */
   @Override public void setDefaultLoadingMessage(String message) {
      mMessagesUtil.setDefaultLoadingMessage(message);
   }

   /**
    * @see UserMessages#setDefaultLoadingMessage(int)
    */
   @Override public void setDefaultLoadingMessage(@StringRes int messageId) {
      mMessagesUtil.setDefaultLoadingMessage(messageId);
   }

   /**
    * @see UserMessages#hideLoading()
    */
   @Override public void hideLoading() {
      mMessagesUtil.hideLoading();
   }

   /**
    * super passes fragments their results. Every result, whatever its code, is also emitted on the
    * subject, and only current subscribers see it because a PublishSubject does not replay.
    */
   @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      mActivityResponseOkPubSub.onNext(new ActivityResponseObject(requestCode, resultCode, data));
   }

   /**
    * @see BaseActivityContract#getActivityResponseOkPubSub()
    */
   @Override public PublishSubject<ActivityResponseObject> getActivityResponseOkPubSub() {
      return mActivityResponseOkPubSub;
   }

   /**
    * The toolbar's home arrow, shown by screens that enable it, goes back as the back key does.
    */
   @Override public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   /**
    * Screens whose presenter navigates by itself keep no navigator.
    */
   @Override public void initializeNavigation(Navigator navigator) {
   }

   /**
    * Screens without a determinate progress bar show nothing.
    */
   @Override public void showBarDeterminate(String title, String msg, int max) {
   }

   /**
    * @see BaseActivityContract#finishCancel()
    */
   @Override public void finishCancel() {
      setResult(RESULT_CANCELED);
      finish();
   }

   /**
    * @see BaseActivityContract#finishOk()
    */
   @Override public void finishOk() {
      setResult(RESULT_OK);
      finish();
   }

   /**
    * @see BaseActivityContract#finishResultWithCode(int, String, Object)
    */
   @Override public void finishResultWithCode(int resultCode, String key, Object value) {
      Intent returnIntent = new Intent();
      addElementToIntent(returnIntent, value, key);
      setResult(resultCode, returnIntent);
      finish();
   }

   /**
    * @see BaseActivityContract#finishResult(HashMap)
    */
   @Override public void finishResult(HashMap<String, Object> keyValMap) {
      // Entries are removed while they are added, so the caller's map is empty afterwards. An
      // empty map still returns RESULT_OK with an intent that has no extras.
      Intent returnIntent = new Intent();
      Iterator<Map.Entry<String,Object> > mapEntryIterator = keyValMap.entrySet().iterator();
      while (mapEntryIterator.hasNext()) {
         Map.Entry<String,Object> mapEntry = mapEntryIterator.next();
         addElementToIntent(returnIntent, mapEntry.getValue(), mapEntry.getKey());
         mapEntryIterator.remove();
      }
      setResult(RESULT_OK, returnIntent);
      finish();
   }

   /**
    * Method that adds the element to the Intent depending of its class.
    *
    * @param returnIntent The intent which will be used to return information.
    * @param value The object to be added to the Intent.
    * @param key The key to access the object in the intent.
    */
   private void addElementToIntent(Intent returnIntent, Object value, String key) {
      /*Check if the value is null. If it is, does nothing.*/
      if (value != null) {
         // The exact class is compared, so subclasses fall through to the Serializable branch. A
         // value that is neither one of these types nor Serializable is silently dropped.
         if (value.getClass().equals(Boolean.class)) {
            returnIntent.putExtra(key, (Boolean) value);
         } else if (value.getClass().equals(Integer.class)) {
            returnIntent.putExtra(key, (Integer) value);
         } else if (value.getClass().equals(String.class)) {
            returnIntent.putExtra(key, (String) value);
         } else if (Serializable.class.isAssignableFrom(value.getClass())) {
            returnIntent.putExtra(key, (Serializable) value);
         }
      }
   }

   /**
    * @see BaseActivityContract#finishResult(String, Object)
    */
   @Override public void finishResult(String key, Object value) {
      this.finishResultWithCode(RESULT_OK, key, value);
   }

   /**
    * Method to hide the soft keyboard.
    */
   public void hideKeyboard() {
      InputMethodManager imm =
          (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
         // Uses the content view's window token, so it works whichever view currently has focus.
         imm.hideSoftInputFromWindow(this.findViewById(android.R.id.content).getWindowToken(), 0);
      }
   }

   /**
    * Default method to initialize the toolbar with id 'R.id.toolbar'.
    */
   public void initializeToolbar() {
      initializeToolbar(R.id.toolbar);
   }

   /**
    * Sets the activity included toolbar as an actionbar.
    *
    * @param toolbarId The id of the toolbar to be set as the activity's action bar.
    */
   public void initializeToolbar(@IdRes int toolbarId) {
      mToolbar = (Toolbar) findViewById(toolbarId);
      setSupportActionBar(mToolbar);
   }

   /**
    * Nothing in this class assigns mActivityComponent; it returns null unless a subclass sets it.
    */
   public ActivityComponent getActivityComponent() {
      return mActivityComponent;
   }

   /**
    * Returns if the current app is testing and is logged, in order to skip the login process.
    * @return The boolean value with the validation.
    */
   public boolean getShouldSkipLoginCheckTest() {
      // Both flags must be true; a test run that is not logged in still goes through login.
      AldelixApplication application = ((AldelixApplication) getApplication());
      return application.getIsTest() && application.getIsLogged();
   }
}
