/*
 * Feeds the main sound grid, where each card shows a name, icon and random colour from SoundData,
 * and a tap plays the sound through MainActivity.soundPlayer. The constructor reads the unlock
 * flag from the SOUNDS preferences into the static isUnlocked. That flag decides whether the last
 * five sounds are listed, and RewardAdFragment reads it too. Clicks are counted on the hosting
 * FartItemsFragment to decide when to offer the rate dialog.
 */
package app.ui.sounds;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.prank.ui.FartItemsFragment;
import app.prank.ui.RateAppDialogFragment;
import app.sound.SoundData;

import com.fenlavel.fartyprank.MainActivity;
import com.fenlavel.fartyprank.R;

public class SoundGridAdapter extends RecyclerView.Adapter<SoundGridAdapter.GridViewHolder> {
    /**
     * Static, so it is shared across the app and overwritten by each new adapter from the stored
     * preference.
     */
    public static boolean isUnlocked = false;



    @Override
    public void onBindViewHolder(@NonNull GridViewHolder gridViewHolder, int i) {
        String name = SoundData.names[i];
        gridViewHolder.titleView.setText(name);
        gridViewHolder.photoView.setImageResource(SoundData.icons[i]);
        int randomBgColor = Color.BLACK;
        // Same lookup as in the chooser, but on mdcolor_500. A missing array leaves the image
        // black.
        int identifierImg = gridViewHolder.cardView.getContext().getResources().getIdentifier("mdcolor_" + 500, "array", gridViewHolder.cardView.getContext().getApplicationContext().getPackageName());
        if (identifierImg != 0) {
            TypedArray colorsImg = gridViewHolder.cardView.getContext().getResources().obtainTypedArray(identifierImg);
            randomBgColor = colorsImg.getColor((int) (Math.random() * colorsImg.length()), Color.BLACK);
            colorsImg.recycle();
        }
        gridViewHolder.photoView.setBackgroundColor(randomBgColor);
        gridViewHolder.position = i;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fart_item2,viewGroup,false);
        GridViewHolder holder = new GridViewHolder(listItem);
        return holder;
    }

    @Override
    public int getItemCount() {
        if(isUnlocked){
            return SoundData.resIds.length;
        }else {
            // When locked, 48 - 5 = 43 cards at positions 0–42, so sounds 43–47 are not shown.
            return SoundData.resIds.length - 5;
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView titleView;
        public CardView cardView;
        public ImageView photoView;
        public int position;
        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.fart_name);
            cardView = itemView.findViewById(R.id.card_view);
            photoView = itemView.findViewById(R.id.fart_photo);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // host must be the FartItemsFragment passed to the constructor, or this cast fails.
            FartItemsFragment fragment = (FartItemsFragment) host;
            MainActivity.soundPlayer.play(position);
            // playCount is incremented before the comparison, so the dialog is tried on the click
            // that reaches 4. After the reset to -9999, it takes 10003 more clicks to reach 4
            // again. If showIfDue throws, the reset is skipped and the next click tries again.
            if (++fragment.playCount >= 4) {
                try {
                    RateAppDialogFragment.showIfDue(fragment.getContext(), fragment.getFragmentManager());
                    // push the counter far back so the dialog is not offered again soon
                    fragment.playCount = -9999;
                } catch (Exception e) {}
            }
            try {
                // Blocks the click handler, and with it the main thread, for 100 ms after each
                // tap.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public SoundHostListener host;

    public interface SoundHostListener{
    }

    public SoundGridAdapter(FartItemsFragment frag) {
        host = frag;
        SharedPreferences sp = frag.getActivity().getSharedPreferences("SOUNDS", Context.MODE_PRIVATE);
        // Only a stored int of 1 counts as unlocked; a missing key reads as 0.
        isUnlocked = sp.getInt("isUnlocked",0)==1;
    }
}
