/*
 * Shows a list of deliverables in a RecyclerView, keeping only those whose type, found in the
 * locally stored deliverable types, is a visible downloadable PDF or PNG. The presenter is
 * injected through injectMembers and started in onCreate. It reads the two observables exposed
 * here and pushes lists back through setListDeliverables. Taps in the adapter flow out through the
 * PublishSubject created in setRecycler and returned by getDownloadObservable. The shown list is
 * saved into the instance state as an array and filtered again when the view is recreated.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.presentation.Models.TypesDeliverablesModel;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.Rest.Local.CurrentLocal;
import com.aldelix.isagredo.hemavlayers.presentation.Rest.Local.DeliverablesTypesLocal;
import com.aldelix.isagredo.hemavlayers.presentation.Utils.Constants;
import com.aldelix.isagredo.hemavlayers.presentation.base.BaseFragment;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.fragment.PdfsFragmentComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.PdfsFragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.adapter.PdfDeliverablesAdapter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.PdfsFragmentView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfsFragment extends BaseFragment<PdfsFragmentPresenter> implements PdfsFragmentView {
    /**
     * Set only by setDeliverablesPubSub; getDeliverablesObservable returns null until that call.
     */
    private Observable<List<Deliverable>> mObservableDeliverables;
    /**
     * The subject handed to the adapter; a new one replaces it each time the view is created.
     */
    private Observable<Deliverable> mObservableDownloadPdf;
    private DeliverablesTypesLocal deliverablestypesLocal = new DeliverablesTypesLocal();
    private CurrentLocal currentLocal = new CurrentLocal();
    private Constants constant = new Constants();
    @BindView(R.id.content_deliverables)
    RecyclerView mRecyclerDeliverables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onCreate(savedInstanceState);
    }

    /**
     * Keeps a deliverable when a stored type with the same id has a non-null extension, download
     * visibility true and no options. A PDF type keeps it and copies the type's order_by onto it.
     * A PNG type keeps it only if a current field and snapshot exist and the user has
     * ROLE_SATELLITE_PDF or ROLE_AGRO, and then replaces its raw URL with a real-time link. With
     * no stored types the input comes back unfiltered. A deliverable matching several types is
     * added once per match.
     */
    private List<Deliverable> filterTypeDeliverable(List<Deliverable> listItems) {
        ArrayList<TypesDeliverablesModel> listTypesDeliverables = deliverablestypesLocal.getDeliverablesTypes(getContext());
        if (listTypesDeliverables != null) {
            List<Deliverable> listItemsFilter = new ArrayList<>();

            // Every deliverable is compared with every type, so the cost is items times types. The
            // deliverable objects are changed in place, so the caller's list sees the new order_by
            // and URL values.
            for (int i = 0; i < listItems.size(); i++)
                for (int j = 0; j < listTypesDeliverables.size(); j++)
                    if (listItems.get(i).getType().getId() == listTypesDeliverables.get(j).getId() && listTypesDeliverables.get(j).getExtension() != null && listTypesDeliverables.get(j).getDownload_visibility() != null && listTypesDeliverables.get(j).getOptions().size() == 0 && listTypesDeliverables.get(j).getDownload_visibility().equals(true))
                        if (listTypesDeliverables.get(j).getExtension().equals("pdf") || listTypesDeliverables.get(j).getExtension().equals("PDF")) {
                            if (listTypesDeliverables.get(j) != null)
                                listItems.get(i).setOrder_by(listTypesDeliverables.get(j).getOrder_by());
                            else
                                listItems.get(i).setOrder_by(1);

                            listItemsFilter.add(listItems.get(i));
                        } else if (listTypesDeliverables.get(j).getExtension().equals("png") || listTypesDeliverables.get(j).getExtension().equals("PNG")) {
                            Deliverable deliverablePng = listItems.get(i);
                            Field field = currentLocal.getCurrentField(getContext());
                            Snapshot currentSnap = currentLocal.getCurrentSnapshot(getContext());

                            if (field != null && currentSnap != null) {
                                User user = new PreferencesDataStore(getContext()).getLoggedUser();

                                // Gives a four-digit year, month and day joined by hyphens, as the
                                // target_date parameter expects.
                                CharSequence dateFormat = DateFormat.format("yyyy-MM-dd", currentSnap.getDate());
                                String currentLanguage;
                                // Only the Spanish and Portuguese display names are recognised;
                                // any other language, English included, gets es_ES.
                                switch (Locale.getDefault().getDisplayLanguage()) {
                                    case "español":
                                        currentLanguage = "es_ES";
                                        break;
                                    case "português":
                                        currentLanguage = "pt_PT";
                                        break;
                                    default:
                                        currentLanguage = "es_ES";
                                        break;
                                }
                                // A logged user must be stored here; the PNG entry is kept only
                                // when the date formatted and one of the two roles is present.
                                if (dateFormat != null && (user.getRoles().contains("ROLE_SATELLITE_PDF") || user.getRoles().contains("ROLE_AGRO"))) {
                                    // Example: with field id 12, language es_ES and base file name
                                    // ndvi, the query ends with
                                    // "&field_id=12&language=es_ES&deliverable_type=ndvi".
                                    deliverablePng.setRawUrl(constant.getUrl_realTime_deliverable() + "realtime/deliverable?target_date=" + dateFormat + "&field_id=" + field.getId() + "&language=" + currentLanguage + "&deliverable_type=" + listTypesDeliverables.get(j).getBase_file_name());
                                    listItemsFilter.add(deliverablePng);
                                }
                            }
                        }
            // Empty when nothing matched; setListDeliverables then leaves the current list on
            // screen.
            return listItemsFilter;
        } else
            return listItems;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Retain list
        List<Deliverable> listItems = ((PdfDeliverablesAdapter) mRecyclerDeliverables.getAdapter()).getItems();

        // Only a non-empty list is saved, so an empty adapter leaves no "deliverables" key and
        // onCreateView skips the restore. toArray yields an Object[], which can be stored as a
        // Serializable.
        if (listItems != null && !listItems.isEmpty())
            outState.putSerializable("deliverables", listItems.toArray());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_list_deliverables, container, false);
        // Binding fills mRecyclerDeliverables, which setRecycler and every adapter cast in this
        // class rely on.
        ButterKnife.bind(this, view);

        // The adapter must exist before the saved list is restored and before the presenter pushes
        // lists through setListDeliverables.
        setRecycler();

        // Setup adapter with retained list if any
        if (savedInstanceState != null && savedInstanceState.containsKey("deliverables")) {
            // The list is saved as an Object[] by onSaveInstanceState, so each element is cast
            // back to Deliverable here.
            Object[] obj = (Object[]) savedInstanceState.getSerializable("deliverables");

            List<Deliverable> listDeliverables = new ArrayList<>();

            // Restored items pass through filterTypeDeliverable again, so PNG URLs are rebuilt
            // from the current field, snapshot and language.
            for (Object o : obj) {
                listDeliverables.add((Deliverable) o);
            }

            ((PdfDeliverablesAdapter) mRecyclerDeliverables.getAdapter()).setListItems(filterTypeDeliverable(listDeliverables));
        }

        return view;
    }

    /**
     * Needs the view to exist; the RecyclerView field is set only once onCreateView has bound it.
     */
    @Override
    public void clearListDeliverables() {
        ((PdfDeliverablesAdapter) mRecyclerDeliverables.getAdapter()).clear();
    }

    private void setRecycler() {
        mRecyclerDeliverables.setHasFixedSize(false);
        mRecyclerDeliverables.setLayoutManager(new LinearLayoutManager(getContext()));

        // Setup publishers for selected Deliverables and inject them in the adapter
        PublishSubject<Deliverable> subject = PublishSubject.create();
        // Kept so getDownloadObservable returns the same subject the adapter emits selected
        // deliverables to.
        mObservableDownloadPdf = subject;

        PdfDeliverablesAdapter adapter = new PdfDeliverablesAdapter(subject);
        mRecyclerDeliverables.setAdapter(adapter);
    }

    /**
     * Does nothing; a selected field does not change this list.
     */
    @Override
    public void getFieldSelected(Field value) {

    }

    public void setDeliverablesPubSub(Observable<List<Deliverable>> pubSubDeliverables) {
        mObservableDeliverables = pubSubDeliverables;
    }

    @Override
    public Observable<List<Deliverable>> getDeliverablesObservable() {
        return mObservableDeliverables;
    }

    @Override
    public Observable<Deliverable> getDownloadObservable() {
        return mObservableDownloadPdf;
    }

    @Override
    public void setListDeliverables(List<Deliverable> listResults) {
        // A non-empty filtered result replaces the adapter's items; an empty one leaves the
        // current items in place instead of clearing them.
        if (filterTypeDeliverable(listResults).size() > 0)
            ((PdfDeliverablesAdapter) mRecyclerDeliverables.getAdapter()).setListItems(filterTypeDeliverable(listResults));
    }

    @Override
    // Injection of dependencies
    protected void injectMembers(HasActivitySubcomponentBuilders hasActivitySubcomponentBuilders) {
        // Builds the fragment's subcomponent with navigation bound to the host activity and a
        // module wrapping this fragment, then injects the presenter into it.
        PdfsFragmentComponent component = ((PdfsFragmentComponent.Builder) hasActivitySubcomponentBuilders.getFragmentComponentBuilder(PdfsFragment.class))
                .navigationModule(new NavigationModule(getActivity()))
                .fragmentModule(new PdfsFragmentComponent.PdfsFragmentModule(this))
                .build();

        component.injectMembers(this);
    }
}
