package app.prank.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.sounds.SoundGridAdapter;

import com.fenlavel.fartyprank.R;

/**
 * Hosts the sound grid and passes itself to the adapter as its host listener.
 */
public class FartItemsFragment extends Fragment implements SoundGridAdapter.SoundHostListener {
    public int position = 0;
    public int playCount;
    public RecyclerView recyclerView;
    public SoundGridAdapter adapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_viewpager_fart_items, container, false);

        // recyclerView and adapter are assigned only here, so other classes reading them get null
        // until this view has been created.
        recyclerView  = rootView.findViewById(R.id.fart_items);
        // Three columns scrolling vertically; a staggered layout lets cells of different heights
        // pack without lining up in rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SoundGridAdapter(this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
