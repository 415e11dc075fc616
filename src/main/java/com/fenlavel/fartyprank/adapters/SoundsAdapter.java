/*
 * Lists the sounds as image cards for FartItemsFragment, which also serves as the tap listener. At
 * construction the adapter reads an unlock flag from the "SOUNDS" shared preferences into a static
 * field, and that flag decides whether the last five sounds appear. Each bind sets the card's
 * title, image and a random background colour and records the position. A tap reports that
 * position to the fragment and then pauses the clicking thread for 100 ms.
 */
package com.fenlavel.fartyprank.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlavel.fartyprank.FartItemsFragment;
import com.fenlavel.fartyprank.R;
import com.fenlavel.fartyprank.model.SoundModel;

public class SoundsAdapter extends RecyclerView.Adapter<SoundsAdapter.Holder>{
    /**
     * Static, so every instance shares it and it is overwritten from preferences whenever a new
     * adapter is built.
     */
    public static boolean isUnlocked = false;
    private SoundTapListener listener;

    public SoundsAdapter(FartItemsFragment context){
        listener = context;
        SharedPreferences sp = context.getActivity().getSharedPreferences("SOUNDS",Context.MODE_PRIVATE);
        // Only a stored value of exactly 1 unlocks; a missing key falls back to 0 and stays
        // locked.
        isUnlocked = sp.getInt("isUnlocked",0) == 1;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fart_item2,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // the last five sounds are hidden until unlocked
        return isUnlocked ? SoundModel.listItem.length : SoundModel.listItem.length - 5 ;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView textView;
        private CardView cardView;
        private ImageView fartPhoto;

        private int position;

        public Holder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.fart_name);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
                             fartPhoto = (ImageView) itemView.findViewById(R.id.fart_photo);

            cardView.setOnClickListener(this);

        }

        public void setData(int position){
            textView.setText(SoundModel.listItemTitle[position]);

            // Images are looked up by the same position as titles, so the two arrays must stay
            // aligned.
            fartPhoto.setImageResource(SoundModel.images[position]);

            fartPhoto.setBackgroundColor(getMatColor("500"));

            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The listener runs first, and the sleep below then blocks the thread that delivered
            // the click.
            listener.soundTapped(position);
            try {
                Thread.sleep(100l);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Random colour from the "mdcolor_<type>" array resource, black if the array is missing
        public int getMatColor(String typeColor) {
            int returnColor = Color.BLACK;
            int arrayId = cardView.getContext().getResources().getIdentifier("mdcolor_" + typeColor, "array",
                    cardView.getContext().getApplicationContext().getPackageName());
            if (arrayId != 0) {
                TypedArray colors = cardView.getContext().getResources().obtainTypedArray(arrayId);
                // A draw in [0, 1) scaled to 0 .. length - 1, picked again on every bind.
                int index = (int) (Math.random() * colors.length());
                returnColor = colors.getColor(index, Color.BLACK);
                colors.recycle();
            }
            return returnColor;
        }
    }

    public interface SoundTapListener{
        void soundTapped(int index);
    }

}
