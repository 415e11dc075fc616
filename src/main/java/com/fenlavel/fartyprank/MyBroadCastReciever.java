package com.fenlavel.fartyprank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

/**
 * Every broadcast received, whatever its action, triggers playback through static fields of
 * MainActivity.
 */
public class MyBroadCastReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
      // Exceptions thrown during playback, such as a missing player, are logged and shown.
      try{
          // Plays the selected sound; a result of 0 means playback did not start
          if(MainActivity.soundPlayer.play(MainActivity.alarmSound)==0)
          {
              Log.d("Robin","Failed to play soundpool");
              Toast.makeText(context, "Failed to play", Toast.LENGTH_SHORT).show();
          }
      }
      catch (Exception e)
      {
          Log.e("Robin", "Failed to play", e);
          Toast.makeText(context, "Failed to play", Toast.LENGTH_SHORT).show();
      }


    }

}
