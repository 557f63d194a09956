/*
 * Shows deliverables in a RecyclerView whose rows can be dragged through an ItemTouchHelper, after
 * filtering and ordering them by the deliverable types stored on the device. The presenter drives
 * the fragment through the LayersFragmentView methods, and user actions leave through
 * PublishSubjects passed to the adapter. setObservables has to run before onCreateView, because
 * setRecycler hands the layer-changed, order-changed and offline-removed streams to the adapter
 * constructor at that moment. The adapter's status map and item list are written to the Bundle on
 * save and read back in onCreateView, where the list is filtered again.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.presentation.Models.TypesDeliverablesModel;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.Rest.Local.DeliverablesTypesLocal;
import com.aldelix.isagredo.hemavlayers.presentation.base.BaseFragment;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.DeliverableCurrentStatus;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.DeliverableLayerModifyObject;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.AnimationUtil;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.ItemTouchHelperCallback;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.fragment.LayersFragmentComponent;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.LayersFragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.adapter.DeliverablesAdapter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.LayersFragmentView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class LayersFragment extends BaseFragment<LayersFragmentPresenter> implements LayersFragmentView {

    /**
     * The stored types are read again on every filter call, so each list passed in is checked
     * against the current local data.
     */
    private DeliverablesTypesLocal deliverablestypesLocal = new DeliverablesTypesLocal();

    @BindView(R.id.content_snapshot)
    ViewGroup mLayoutContent;
    @BindView(R.id.content_deliverables)
    RecyclerView mRecyclerDeliverables;

    /**
     * Created here and given to the adapter in setRecycler. The presenter reads it back through
     * getDeliverableClickPubSub.
     */
    private PublishSubject<View> mDeliverableClicked = PublishSubject.create();
    /**
     * This default instance only reaches the adapter if setObservables has not replaced it before
     * the view is created.
     */
    private PublishSubject<DeliverableLayerModifyObject> mDeliverLayerChanged = PublishSubject.create();
    /**
     * Stays null until setObservables runs. Whatever it holds when setRecycler runs is what the
     * adapter receives.
     */
    private PublishSubject<List<Integer>> mLayerOrderChanged;
    private PublishSubject<Deliverable> mDownloadDeliverableClicked = PublishSubject.create();
    private Observable<List<Deliverable>> mObservableDeliverables;
    private Observable<Set<Integer>> mObservableOfflineRemoved;

    /**
     * Only the field values are stored here. An adapter that already exists keeps the subjects it
     * was built with, so call this before the fragment's view is created.
     */
    public void setObservables(Observable<List<Deliverable>> deliverables,
                               PublishSubject<DeliverableLayerModifyObject> deliverableLayerChanged,
                               PublishSubject<List<Integer>> layerOrderChanged,
                               Observable<Set<Integer>> observableOfflineRemoved) {
        this.mLayerOrderChanged = layerOrderChanged;
        this.mObservableDeliverables = deliverables;
        this.mDeliverLayerChanged = deliverableLayerChanged;
        this.mObservableOfflineRemoved = observableOfflineRemoved;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the saved state to the presenter only after the base fragment has finished its
        // own onCreate.
        mPresenter.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_list_deliverables, container, false);
        ButterKnife.bind(this, view);

        // The adapter must exist before the restore below, because the restore reads it back from
        // the RecyclerView. Turning off change animations lets notifyItemChanged rebind a row in
        // place without a cross-fade.
        setRecycler();
        ((SimpleItemAnimator) mRecyclerDeliverables.getItemAnimator()).setSupportsChangeAnimations(false);

        if (savedInstanceState != null) {

            DeliverablesAdapter adapter = (DeliverablesAdapter) mRecyclerDeliverables.getAdapter();
            if (savedInstanceState.containsKey("deliverablesStatus")) { // Recuperamos los estados anteriores de los diferentes deliverables
                adapter.setPreviousStatus((HashMap<Integer, DeliverableCurrentStatus>) savedInstanceState.getSerializable("deliverablesStatus"));
            } if (savedInstanceState.containsKey("deliverables")){
                // onSaveInstanceState stores the list as an Object[], so each element is cast back
                // to Deliverable. The restored list passes through filterTypeDeliverable again.
                // The saved status map, if present, has already been set before setListItems and
                // loadPreviousLayers run.
                Object[] objects = (Object[]) savedInstanceState.getSerializable("deliverables");
                List<Deliverable> listDeliverables = new ArrayList<>();
                for (Object object : objects) {
                    listDeliverables.add((Deliverable) object);
                }
                adapter.setListItems(filterTypeDeliverable(listDeliverables));
                adapter.loadPreviousLayers();
            }
        }
        return view;
    }

    @Override
    public void clearListDeliverables() {
        DeliverablesAdapter adapter = (DeliverablesAdapter) mRecyclerDeliverables.getAdapter();
        adapter.clear();
    }

    @Override
    public void clearDeliverablesPreviousStatus() {
        DeliverablesAdapter adapter = (DeliverablesAdapter) mRecyclerDeliverables.getAdapter();
        adapter.clearPreviousStatus();
    }

    @Override
    public void showDownloadingMessage(int parcels) {
        showBarDeterminate(getResources().getString(R.string.downloading), getResources().getString(R.string.saving_local), parcels);
    }

    @Override
    public void showDeliverableDownloadedMessage() {
        showMessage(getResources().getString(R.string.deliverable_downloaded));
    }

    @Override
    public void setNewDeliverable(Deliverable deliverable) {
        DeliverablesAdapter adapter = (DeliverablesAdapter) mRecyclerDeliverables.getAdapter();
        adapter.updateElement(deliverable, true);
    }

    @Override
    public void toggleDeliverable(View view) {
        // The legend and the arrow are looked up among the children of the clicked view's parent.
        // The clicked view must therefore sit beside both of them in the row. If no legend is
        // found, the click does nothing.
        ViewGroup content_legend = (ViewGroup) ((ViewGroup) view.getParent()).findViewById(R.id.content_legend);
        ImageView arrow = (ImageView) ((ViewGroup) view.getParent()).findViewById(R.id.arrow);
        if (content_legend != null) {
            boolean should_expand = true;
            // A shown legend counts as expanded; collapsing ends with it gone.
            if (content_legend.getVisibility() == View.VISIBLE)
                should_expand = false;
            // The arrow points up while the legend expands and down while it collapses.
            arrow.setImageDrawable(getResources().getDrawable(should_expand ? R.drawable.ic_keyboard_arrow_up_white_24dp : R.drawable.ic_keyboard_arrow_down_white_24dp));
            content_legend.setVisibility(View.VISIBLE);
            if (should_expand)
                AnimationUtil.expand(content_legend, 800);
            else
                AnimationUtil.collapse(content_legend, 500);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DeliverablesAdapter adapter = (DeliverablesAdapter) mRecyclerDeliverables.getAdapter();
        HashMap<Integer, DeliverableCurrentStatus> previousStatus = adapter.getCurrentStatus();
        // Empty values are skipped. With no items, no "deliverables" key is written, and
        // onCreateView then skips restoring the list.
        if (previousStatus != null && !previousStatus.isEmpty()) {
            outState.putSerializable("deliverablesStatus", previousStatus);
        }
        List<Deliverable> deliverables = adapter.getItems();
        if (deliverables != null && !deliverables.isEmpty()) {
            outState.putSerializable("deliverables", deliverables.toArray());
        }
    }

    @Override
    public void setListDeliverables(List<Deliverable> deliverables) {
        DeliverablesAdapter adapter = (DeliverablesAdapter) mRecyclerDeliverables.getAdapter();
        adapter.setListItems(filterTypeDeliverable(deliverables));
    }

    /**
     * Keeps only deliverables whose type id matches a stored type that has an extension and a
     * visibility flag equal to true. The extension must also be exactly tif, tiff, TIF, TIFF, png
     * or PNG, so "Tif" or "jpg" are dropped. Each kept deliverable gets that type's order_by,
     * which changes the object passed in, and the result is sorted by order_by from high to low.
     * If the stored types are null, the input comes back unfiltered and unsorted.
     */
    private List<Deliverable> filterTypeDeliverable(List<Deliverable> deliverables) {
        ArrayList<TypesDeliverablesModel> deliverablesTypes = deliverablestypesLocal.getDeliverablesTypes(getContext());
        if (deliverablesTypes != null) {
            List<Deliverable> deliverablesList = new ArrayList<>();
            for (int i = 0; i < deliverables.size(); i++) {
                for (int j = 0; j < deliverablesTypes.size(); j++) {
                    // A deliverable is added once for each stored type entry that matches it, so
                    // two entries with the same id would add it twice.
                    if (deliverables.get(i).getType().getId() == deliverablesTypes.get(j).getId() && deliverablesTypes.get(j).getExtension() != null && deliverablesTypes.get(j).getFront_end_visibility() != null && deliverablesTypes.get(j).getFront_end_visibility().equals(true)) {
                        if (deliverablesTypes.get(j).getExtension().equals("tif") || deliverablesTypes.get(j).getExtension().equals("tiff") || deliverablesTypes.get(j).getExtension().equals("TIF") || deliverablesTypes.get(j).getExtension().equals("TIFF")) {
                            if (deliverablesTypes.get(j) != null)
                                deliverables.get(i).setOrder_by(deliverablesTypes.get(j).getOrder_by());
                            else
                                deliverables.get(i).setOrder_by(1);
                            deliverablesList.add(deliverables.get(i));
                        } else if (deliverablesTypes.get(j).getExtension().equals("png") || deliverablesTypes.get(j).getExtension().equals("PNG")) {
                            if (deliverablesTypes.get(j) != null)
                                deliverables.get(i).setOrder_by(deliverablesTypes.get(j).getOrder_by());
                            else
                                deliverables.get(i).setOrder_by(1);
                            deliverablesList.add(deliverables.get(i));
                        }
                    }
                }
            }
            // Example: types {id 1, "tif", order 2}, {id 2, "PNG", order 5} and {id 3, "jpg"},
            // with deliverables of type ids 1, 2 and 3. Type 3 is dropped, and the result is [type
            // 2, type 1].
            Collections.sort(deliverablesList, new Comparator<Deliverable>() {
                @Override
                public int compare(Deliverable o1, Deliverable o2) {
                    // Comparing o2 with o1 gives descending order. Collections.sort is stable, so
                    // entries with equal order_by keep their filtered order.
                    return Integer.compare(o2.getOrder_by(), o1.getOrder_by());
                }
            });
            return deliverablesList;
        }else{
            // With no stored types, order_by is left untouched and no sort runs.
            return deliverables;
        }
    }

    @Override
    protected void injectMembers(HasActivitySubcomponentBuilders hasActivitySubcomponentBuilders) {
        ((LayersFragmentComponent.Builder) hasActivitySubcomponentBuilders.getFragmentComponentBuilder(LayersFragment.class))
                .fragmentModule(new LayersFragmentComponent.LayersFragmentModule(this))
                .build()
                .injectMembers(this);
    }

    private void setRecycler() {
        mRecyclerDeliverables.setHasFixedSize(false);
        mRecyclerDeliverables.setLayoutManager(new LinearLayoutManager(getContext()));
        DeliverablesAdapter adapter = new DeliverablesAdapter(mDeliverableClicked, mDeliverLayerChanged, mLayerOrderChanged, mDownloadDeliverableClicked, mObservableOfflineRemoved);
        // The touch callback wraps the same adapter instance that is set below, so drag and swipe
        // gestures reach the list this fragment later fills and clears.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerDeliverables);
        mRecyclerDeliverables.setAdapter(adapter);
    }

    @Override
    public PublishSubject<Deliverable> getDownloadDeliverableClicked() {
        // Shared with the adapter from setRecycler, so download taps inside rows arrive on this
        // same subject.
        return mDownloadDeliverableClicked;
    }

    @Override
    public Observable<List<Deliverable>> getDeliverablesObservable() {
        // Returns null if setObservables has not been called.
        return mObservableDeliverables;
    }

    @Override
    public PublishSubject<View> getDeliverableClickPubSub() {
        return mDeliverableClicked;
    }
}
