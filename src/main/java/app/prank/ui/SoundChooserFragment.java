/*
 * A dialog that lists every sound in a two-column vertical grid through SoundChooserAdapter. It
 * hands itself to the adapter, which dismisses it once a sound is selected.
 */
package app.prank.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.sounds.SoundChooserAdapter;

import com.fenlavel.fartyprank.R;

public class SoundChooserFragment extends DialogFragment implements SoundChooserAdapter.SoundChooserListener {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_sound_choser, viewGroup, false);
        RecyclerView choserView = view.findViewById(R.id.choser_recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        choserView.setLayoutManager(layoutManager);
        // The adapter's item count is the length of the static final SoundData.resIds, so the list
        // size does not change after creation.
        choserView.setHasFixedSize(true);
        SoundChooserAdapter adapter = new SoundChooserAdapter(this);
        choserView.setAdapter(adapter);
        return view;
    }
}
