/*
 * Shows each sound from SoundModel as a row in a chooser dialog. Each row has its title, a
 * background colour drawn at random from a colour array resource, a play control and a select
 * button. The dialog given to the constructor is both the target to dismiss and the
 * SoundTappedListener, so it must implement that interface. Play hands the row index back to the
 * dialog; select copies the title and index into static fields of FartScheduleFragment and closes
 * the dialog.
 */
package com.fenlavel.fartyprank.adapters;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlavel.fartyprank.FartScheduleFragment;
import com.fenlavel.fartyprank.R;
import com.fenlavel.fartyprank.SoundChoserDialog;
import com.fenlavel.fartyprank.model.SoundModel;

public class SoundChoserAdapter extends RecyclerView.Adapter<SoundChoserAdapter.SoundHolder> {

    private SoundChoserDialog fragment;
    private SoundTappedListener listener;

    public SoundChoserAdapter(SoundChoserDialog frag){
        fragment = frag;
        listener = frag;
    }


    @Override
    public SoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fart_item,parent,false);
        return new SoundHolder(view);
    }

    @Override
    public void onBindViewHolder(SoundHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // Counts every sound and ignores the unlock flag that SoundsAdapter uses, so the chooser
        // offers all 48 entries.
        return SoundModel.listItem.length;
    }

    class SoundHolder extends RecyclerView.ViewHolder{
        private ImageView playButton;
        private TextView soundTitle;
        private Button selectButton;
        private RelativeLayout relativeLayout;
        private int mIndex;

        public SoundHolder(View itemView) {
            super(itemView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.cell_holder);
            soundTitle = (TextView) itemView.findViewById(R.id.choser_title);
            selectButton = (Button) itemView.findViewById(R.id.select_btn);
            playButton = (ImageView) itemView.findViewById(R.id.choser_image_button);

            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title goes onto the schedule button and the index into soundIndex. Both
                    // are statics on the fragment class, so they can still be read there after the
                    // dialog is gone.
                    FartScheduleFragment.choseBtn.setText(SoundModel.listItemTitle[mIndex]);
                    fragment.dismiss();
                    FartScheduleFragment.soundIndex = mIndex;
                }
            });

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.soundTapped(mIndex);
                }
            });
        }

        private void bindView(int position){
            soundTitle.setText(SoundModel.listItemTitle[position]);
            // Holders are recycled, so mIndex is rewritten on every bind. The click handlers, set
            // up once in the constructor, then read whichever position is bound now.
            mIndex = position;
            // A new random colour is chosen on each bind, so a row scrolled away and back may
            // change colour.
            relativeLayout.setBackgroundColor(getMatColor("400"));
        }

        // Random colour from the "mdcolor_<type>" array resource, black if the array is missing
        public int getMatColor(String typeColor) {
            int returnColor = Color.BLACK;
            // getIdentifier returns 0 when no array of that name exists, which leaves the black
            // default.
            int arrayId = playButton.getContext().getResources().getIdentifier("mdcolor_" + typeColor, "array",
                    playButton.getContext().getApplicationContext().getPackageName());
            if (arrayId != 0) {
                TypedArray colors = playButton.getContext().getResources().obtainTypedArray(arrayId);
                // Math.random() is in [0, 1), so the index runs from 0 to length - 1; with 10
                // colours and a draw of 0.97 the index is 9.
                int index = (int) (Math.random() * colors.length());
                returnColor = colors.getColor(index, Color.BLACK);
                // The TypedArray is handed back by recycle once its single colour has been read.
                colors.recycle();
            }
            return returnColor;
        }
    }

    public interface SoundTappedListener{
        void soundTapped(int index);
    }

}
