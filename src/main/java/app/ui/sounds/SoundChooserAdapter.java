/*
 * Feeds the sound chooser dialog with one cell per SoundData.resIds entry, titled from
 * SoundData.names and given a random background colour. Each holder records its bound position.
 * The select button writes that sound into ScheduleFragment's static chooseSoundButton and
 * selectedSound and closes the dialog. The image button previews the sound through
 * MainActivity.soundPlayer.
 */
package app.ui.sounds;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prank.ui.ScheduleFragment;
import app.prank.ui.SoundChooserFragment;
import app.sound.SoundData;

import com.fenlavel.fartyprank.MainActivity;
import com.fenlavel.fartyprank.R;

public class SoundChooserAdapter extends RecyclerView.Adapter<SoundChooserAdapter.SoundViewHolder> {

    public interface SoundChooserListener{

    }

    public class SoundViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout cellHolder;
        public TextView titleView;
        public Button selectButton;
        public ImageView imageButton;

        /**
         * Updated on every bind, so the click listeners created once in the constructor act on
         * whichever row the holder currently shows.
         */
        public int position;

        public SoundViewHolder(@NonNull View itemView) {
            super(itemView);
            cellHolder = itemView.findViewById(R.id.cell_holder);
            titleView = itemView.findViewById(R.id.choser_title);
            selectButton = itemView.findViewById(R.id.select_btn);
            imageButton = itemView.findViewById(R.id.choser_image_button);
            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title is set and the dialog dismissed before selectedSound is stored.
                    // All three steps use the same zero-based position.
                    ScheduleFragment.chooseSoundButton.setText(SoundData.names[position]);
                    fragment.dismiss();
                    ScheduleFragment.selectedSound = position;
                }
            });
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.soundPlayer.play(position);
                }
            });
        }
    }

    public SoundChooserListener listener;
    public SoundChooserFragment fragment;

    public SoundChooserAdapter(SoundChooserFragment fragment) {
        this.fragment = fragment;
        this.listener = fragment;
    }

    @NonNull
    @Override
    public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fart_item,viewGroup,false);
        SoundViewHolder holder = new SoundViewHolder(listItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SoundViewHolder soundViewHolder, int i) {
        String name = SoundData.names[i];
        soundViewHolder.titleView.setText(name);
        soundViewHolder.position = i;
        int randomBgColor = Color.BLACK;
        // Looks up an array resource named mdcolor_400 by name. getIdentifier returns 0 when no
        // such resource exists, which leaves the cell black.
        int identifierImg = soundViewHolder.imageButton.getContext().getResources().getIdentifier("mdcolor_" + 400, "array", soundViewHolder.imageButton.getContext().getApplicationContext().getPackageName());
        if (identifierImg != 0) {
            TypedArray colorsImg = soundViewHolder.imageButton.getContext().getResources().obtainTypedArray(identifierImg);
            // Multiplying Math.random() by the length and truncating picks an index from 0 to
            // length-1; for example, 0.37 with 10 colours gives index 3. A new colour is drawn on
            // every bind, so a recycled cell can change colour while scrolling. The TypedArray is
            // recycled once it has been read.
            randomBgColor = colorsImg.getColor((int) (Math.random() * colorsImg.length()), Color.BLACK);
            colorsImg.recycle();
        }
        soundViewHolder.cellHolder.setBackgroundColor(randomBgColor);
    }

    @Override
    public int getItemCount() {
        // Always covers all 48 sounds, unlike SoundGridAdapter, which hides the last five while
        // locked.
        return SoundData.resIds.length;
    }
}
