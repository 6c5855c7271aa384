/*
 * Plays a staged logo animation, then decides which screen to open first. When animA ends, a
 * background task waits one second and reads the stored user row from the local database, adding a
 * default row if needed. A non-empty stored email counts as an existing session. For a session it
 * polls the gold status and retries on certain codes. onPostExecute then opens DashboardActivity
 * with that status, or LoginActivity when there is no session.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import library.DatabaseHandler;
import library.UserFunctions;

public class SplashScreen extends Activity{
		 
		ImageView imgLogo,  imgBe, imgA, imgLiker, imgLine;
	    Animation animBigLogo, animBe, animA, animLiker, animLine;
	    
	    DatabaseHandler dbHandler ;
	    String[] user ;
	    /**
	     * Written on the background thread and read when starting the dashboard; stays 0 when
	     * there is no session.
	     */
	    int isgold=0;
	    UserFunctions userFunction;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.splashsreen);
	 
	        imgLogo = findViewById(R.id.imgLogo);
	        imgBe = findViewById(R.id.be);
	        imgA = findViewById(R.id.a);
	        imgLiker = findViewById(R.id.liker);
	        imgLine = findViewById(R.id.line);
	        
	        animLine = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.line);
	        animBigLogo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.biglogo);
	        animBe = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.be);
	        animA = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.a);
	        animLiker = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.liker);
	        
	        imgLine.setAnimation(animLine);
	        imgLogo.setAnimation(animBigLogo);
	        imgBe.setAnimation(animBe);
	        imgA.setAnimation(animA);
	        imgLiker.setAnimation(animLiker);
	        
	       
	        animLine.setStartTime(0);
	        
	        // Each offset is counted from the shared start, not chained. With a 500 ms line and an
	        // 800 ms logo, the logo starts at 700 ms while Be and Liker start at 800 ms,
	        // overlapping it.
	        animBigLogo.setStartOffset(animLine.getDuration()+200);
	        animBe.setStartOffset(animBigLogo.getDuration());
	        animLiker.setStartOffset(animBigLogo.getDuration());
	        animA.setStartOffset(animLiker.getDuration());
	        
	        
	        // Only animA has a listener, so leaving the splash waits on its end and on no other
	        // animation.
	        animA.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				     

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					 new openpage().execute();

				}
			});
	       
	    }
		private class openpage extends AsyncTask<Void, Void, Integer> {
			
			@Override
	        protected void onPreExecute() {
	        }
			@Override
	        protected Integer doInBackground(Void... params) {
				
				SystemClock.sleep(1000);
				dbHandler = new DatabaseHandler(getApplicationContext());
				user = dbHandler.getUserDetails();
				// With no value in slot 3, a default row is added with the main language. The user
				// array is not read again, so the email check below uses the values fetched
				// earlier.
				if (user[3]==null){
					dbHandler.addUserBegin(getString(R.string.mainlang));
				}
				int session=0;
				String email = user[4];
				
				// No stored email means no session: the task returns 0 at once, so no gold check
				// is made and login opens.
				if (email== null || user[4].isEmpty() ){
					session=0;
					return session;
				}
				else{
					session=1;
					userFunction = new UserFunctions();
					
					// retry while the gold status check returns 900, 1000 or 600
					int tries=0;
					// At most aessayer calls are made, one second apart. If every try returns a
					// retry code, isgold keeps the last code and the session is still reported.
					for (tries=0;tries<userFunction.aessayer;tries++)
					{
					synchronized (this) {
					isgold=userFunction.isGold(user[1],user[2]);
					if (isgold==900 || isgold==1000 ||isgold==600){
						SystemClock.sleep(1000);
					}else{
						break;
					}
					}
					}
					return session;
				}
	           
	        }
			@Override
			protected void onPostExecute(Integer result) {
				// Runs on the UI thread after doInBackground, which the AsyncTask contract orders,
				// so the isgold value set there is seen here.
				if(result==0){
					 Intent intent = new Intent(getApplicationContext(), LoginActivity.class );
				  startActivity(intent);
				}else{
					// The dashboard is started from a new thread. Any exception that launch throws
					// is caught, and the login screen opens instead with itemsel set to 100.
					new Thread() {
						@Override
						public void run() {
							try {
						Intent intent = new Intent(getApplicationContext(), DashboardActivity.class );
						// isgold is passed as a string under the key mIsPremium; for example 1
						// becomes "1".
						intent.putExtra("mIsPremium", ""+isgold);
						startActivity(intent);
							}catch (Exception e){
								Intent intent = new Intent(getApplicationContext(), LoginActivity.class );
				                intent.putExtra("itemsel", "100");
								startActivity(intent);
							}
						}
					}.start();
					
				}
				
			}
		}
}
