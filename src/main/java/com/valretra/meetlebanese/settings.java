/*
 * A settings screen for a signed-in user. onCreate reads the stored user row from DatabaseHandler,
 * picks one set of display strings by the stored language code, labels the widgets, and reads the
 * "notif" and "username" extras from the launching intent. Click handlers then either open another
 * screen with uid, iduser, username and language as extras, or start an inner AsyncTask. Each task
 * calls UserFunctions off the main thread, retries with one-second pauses up to
 * userFunctions.aessayer times, and in onPostExecute branches on a numeric result code to open the
 * next screen or show an error dialog. The noti string and notificationtoggle are shared state
 * that onNotifClicked and updateNotif keep in step.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;

import library.DatabaseHandler;
import library.UserFunctions;

/**
 * Several layout buttons are expected to name the public View-taking methods below as their click
 * handlers, since nothing in the class attaches listeners to them.
 */
public class settings extends Activity {
 /**
  * These localized strings are filled once in onCreate by the language branch and read later by
  * dialogs and tasks; noti holds the notification flag as "0" or "1" text.
  */
 String exception,serverpb,internetpb,dataerror,emptyfolder,noterb1,noterb2,noterb3,noterinfo,notertitle,deactivateinfo,username,rateustitle,goldaccounttitle,pleasewaitc,disablemyaccount,cancel,disablemyaccountb,yes,no,lang,notiftitle,noti,rateus;
 	/**
 	 * Stays 0 in this class, so openchat always sends "0" as the mIsPremium extra.
 	 */
 	int mIsPremium0=0;
		/**
		 * Used to build the market: store URI in rateusnow.
		 */
		private static final String APP_PNAME = "com.valretra.meetlebanese";// Package Name
		/**
		 * user comes from getUserDetails; indexes 1, 2 and 3 give uid, iduser and the language
		 * code, and getlangue then drives both the string choice and the menu resource.
		 */
		String[] user;String uid,iduser,getlangue,arabic,french,english,german,italian,spanish;		
		/**
		 * Created at the end of onCreate; disablefunc and updateNotif replace it with a fresh
		 * instance on their background thread.
		 */
		UserFunctions userFunctions;
		ProgressBar progressBar1;
		DatabaseHandler dbHandler;protected TextView thetitle;
		private TextView text_lang,likeust,notificationt,disablet,passwordinf1;
		private ToggleButton notificationtoggle;
		public int itemsel; String passwordinfo,ok;public Button ratebut, goldaccountbut,disableb;
		
		@Override
		public void onBackPressed() {
	    	// Back goes to the dashboard as a new start and finishes this screen, rather than
	    	// popping the back stack.
	    	Intent i = new Intent(getApplicationContext(), DashboardActivity.class);

			startActivity(i);finish();
	    }
	    /**
	     * Order matters here: views must be bound before the language branch labels them, and
	     * userFunctions must exist before any click can start a task.
	     */
	    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);progressBar1=findViewById(R.id.activityv);
		// The bar stays hidden until a navigation or network action shows it.
		progressBar1.setVisibility(View.INVISIBLE);
		thetitle=findViewById(R.id.thetitle);
		thetitle.setText("Settings");  text_lang=findViewById(R.id.text_lang);likeust=findViewById(R.id.likeust);notificationt=findViewById(R.id.notificationt);
		disablet=findViewById(R.id.disablet) ;passwordinf1=findViewById(R.id.passwordinf1);
		ratebut=findViewById(R.id.rateus);goldaccountbut=findViewById(R.id.goldaccount);disableb=findViewById(R.id.disableb);
		notificationtoggle=findViewById(R.id.notificationtoggle);
		dbHandler = new DatabaseHandler(getApplicationContext());
		user=dbHandler.getUserDetails(); uid = user[1];iduser=user[2];  getlangue=user[3];
		arabic=getString(R.string.action_arabic);
		french=getString(R.string.action_french);english=getString(R.string.action_english);
		german=getString(R.string.action_german);
		italian=getString(R.string.action_italian);
		spanish=getString(R.string.action_spanish);
// Codes "fr", "ar", "it", "es" and "de" have their own branch; any other code, such as "en", falls
// to the English block at the end.
if(getlangue.equals("fr")){
	goldaccounttitle=getString(R.string.goldaccount_fr);rateus=getString(R.string.rateus_fr);notiftitle=getString(R.string.notiftitle_fr);disablemyaccount=getString(R.string.disablemyaccount_fr);rateustitle=getString(R.string.rateustitle_fr);disablemyaccountb=getString(R.string.disablemyaccountb_fr);cancel=getString(R.string.cancel_fr);yes=getString(R.string.yes_fr);no=getString(R.string.no_fr);lang=getString(R.string.lang_fr);pleasewaitc=getString(R.string.pleasewait_content_fr);serverpb=getString(R.string.serverpb_fr);exception=getString(R.string.exception_fr);internetpb=getString(R.string.internetpb_fr);ok=getString(R.string.ok_fr);dataerror=getString(R.string.dataerror_fr);emptyfolder=getString(R.string.emptyfolder_fr);
 deactivateinfo="Si vous désactivez votre compte vous ne pourrez plus y accéder, cependant vous pourrez le reactiver en visitant le site web, est ce que vous souhaitez continuer la désactivation?";
// getString with a format argument fills the placeholder in the passwordinfo resource; the other
// branches do the same with their own resource.
passwordinfo=getString(R.string.passwordinfo_fr,"https://www.site.example");notertitle="Noter cette application";noterinfo="Si vous aimez cette application, merci de prendre un moment pour nous noter. Merci pour votre soutien!";noterb1="Je le fais";noterb2="Me le rappeler";noterb3="Non, merci";}
else if(getlangue.equals("ar")){
	goldaccounttitle=getString(R.string.goldaccount_ar);rateus=getString(R.string.rateus_ar);notiftitle=getString(R.string.notiftitle_ar);disablemyaccount=getString(R.string.disablemyaccount_ar);rateustitle=getString(R.string.rateustitle_ar);disablemyaccountb=getString(R.string.disablemyaccountb_ar);cancel=getString(R.string.cancel_ar);yes=getString(R.string.yes_ar);no=getString(R.string.no_ar);lang=getString(R.string.lang_ar);pleasewaitc=getString(R.string.pleasewait_content_ar);serverpb=getString(R.string.serverpb_ar);exception=getString(R.string.exception_ar);internetpb=getString(R.string.internetpb_ar);ok=getString(R.string.ok_ar);dataerror=getString(R.string.dataerror_ar);emptyfolder=getString(R.string.emptyfolder_ar);
	deactivateinfo="إذا قمت بإلغاء تنشيط حسابك لا يمكنك الوصول إليه لاحقاً، ولكن يمكنك إعادة تنشيطه عن طريق زيارة موقع الواب، هل تريد فعلاً إلغاء حسابك؟";passwordinfo=getString(R.string.passwordinfo_ar,"https://www.site.example");notertitle="قم بتقييم أفضل تطبيق عربي للشات";noterinfo="دعمك ينفعنا، قم بتقييم أفضل تطبيق عربي للشات";noterb1="دعني أقيم التطبيق";noterb2="ذكرني لاحقاً";noterb3="لا شكراً ";}	
else if(getlangue.equals("it")){
	goldaccounttitle=getString(R.string.goldaccount_it);rateus=getString(R.string.rateus_it);notiftitle=getString(R.string.notiftitle_it);disablemyaccount=getString(R.string.disablemyaccount_it);rateustitle=getString(R.string.rateustitle_it);disablemyaccountb=getString(R.string.disablemyaccountb_it);passwordinfo=getString(R.string.passwordinfo_it,"https://www.site.example");cancel=getString(R.string.cancel_it);yes=getString(R.string.yes_it);no=getString(R.string.no_it);lang=getString(R.string.lang_it);pleasewaitc=getString(R.string.pleasewait_content_it);serverpb=getString(R.string.serverpb_it);exception=getString(R.string.exception_it);internetpb=getString(R.string.internetpb_it);ok=getString(R.string.ok_it);dataerror=getString(R.string.dataerror_it);emptyfolder=getString(R.string.emptyfolder_it);
	deactivateinfo="إذا قمت بإلغاء تنشيط حسابك لا يمكنك الوصول إليه لاحقاً، ولكن يمكنك إعادة تنشيطه عن طريق زيارة موقع الواب، هل تريد فعلاً إلغاء حسابك؟";
	deactivateinfo="Se disattivi il tuo account non puoi accedervi in un secondo momento, tuttavia puoi riattivare visitando il sito Web. Confermi di voler disattivare il tuo account?";notertitle="Valuta questa app";noterinfo="Se ti piace questa app, grazie per aver dedicato un momento a valutarci. Grazie per il tuo supporto!";noterb1="Lasciami fare";noterb2="Ricordamelo più tardi";noterb3="No, grazie";}	
else if(getlangue.equals("es")){
	goldaccounttitle=getString(R.string.goldaccount_es);rateus=getString(R.string.rateus_es);notiftitle=getString(R.string.notiftitle_es);disablemyaccount=getString(R.string.disablemyaccount_es);rateustitle=getString(R.string.rateustitle_es);disablemyaccountb=getString(R.string.disablemyaccountb_es);passwordinfo=getString(R.string.passwordinfo_es,"https://www.site.example");cancel=getString(R.string.cancel_es);yes=getString(R.string.yes_es);no=getString(R.string.no_es);lang=getString(R.string.lang_es);pleasewaitc=getString(R.string.pleasewait_content_es);serverpb=getString(R.string.serverpb_es);exception=getString(R.string.exception_es);internetpb=getString(R.string.internetpb_es);ok=getString(R.string.ok_es);dataerror=getString(R.string.dataerror_es);emptyfolder=getString(R.string.emptyfolder_es);
	deactivateinfo="Si desactiva su cuenta, no podrá acceder a ella más tarde, sin embargo, puede reactivarla visitando el sitio web. ¿Confirma que desea desactivar su cuenta?";notertitle="Califica esta aplicación";noterinfo="Si te gusta esta aplicación, gracias por tomarte un momento para calificarnos. ¡Gracias por tu apoyo!";noterb1="Déjame hacerlo";noterb2="Recordarme más tarde";noterb3="No, gracias";}
else if(getlangue.equals("de")){
	goldaccounttitle=getString(R.string.goldaccount_de);rateus=getString(R.string.rateus_de);notiftitle=getString(R.string.notiftitle_de);disablemyaccount=getString(R.string.disablemyaccount_de);rateustitle=getString(R.string.rateustitle_de);disablemyaccountb=getString(R.string.disablemyaccountb_de);passwordinfo=getString(R.string.passwordinfo_de,"https://www.site.example");cancel=getString(R.string.cancel_de);yes=getString(R.string.yes_de);no=getString(R.string.no_de);lang=getString(R.string.lang_de);pleasewaitc=getString(R.string.pleasewait_content_de);serverpb=getString(R.string.serverpb_de);exception=getString(R.string.exception_de);internetpb=getString(R.string.internetpb_de);ok=getString(R.string.ok_de);dataerror=getString(R.string.dataerror_de);emptyfolder=getString(R.string.emptyfolder_de);
 	deactivateinfo="إذا قمت بإلغاء تنشيط حسابك لا يمكنك الوصول إليه لاحقاً، ولكن يمكنك إعادة تنشيطه عن طريق زيارة موقع الواب، هل تريد فعلاً إلغاء حسابك؟";
 	deactivateinfo="Wenn Sie Ihr Konto deaktivieren, können Sie später nicht darauf zugreifen. Sie können es jedoch erneut aktivieren, indem Sie die Website besuchen. Bestätigen Sie, dass Sie Ihr Konto deaktivieren möchten?";notertitle="Bewerten Sie diese App";noterinfo="Wenn dir diese App gefällt, danke, dass du dir einen Moment Zeit genommen hast, uns zu bewerten. Danke für deine Unterstützung!";noterb1="Lass es mich machen";noterb2="Erinnere mich später";noterb3="Nein, danke";}
else{
	goldaccounttitle=getString(R.string.goldaccount_en);rateus=getString(R.string.rateus_en);notiftitle=getString(R.string.notiftitle_en);disablemyaccount=getString(R.string.disablemyaccount_en);rateustitle=getString(R.string.rateustitle_en);disablemyaccountb=getString(R.string.disablemyaccountb_en);cancel=getString(R.string.cancel_en);yes=getString(R.string.yes_en);no=getString(R.string.no_en);lang=getString(R.string.lang_en);pleasewaitc=getString(R.string.pleasewait_content_en);serverpb=getString(R.string.serverpb_en);exception=getString(R.string.exception_en);internetpb=getString(R.string.internetpb_en);ok=getString(R.string.ok_en);dataerror=getString(R.string.dataerror_en);emptyfolder=getString(R.string.emptyfolder_en);
deactivateinfo="If you deactivate your account you can not access it later, however you can reactivate by visiting the website. Do you confirm that you want to deactivate your account?";passwordinfo=getString(R.string.passwordinfo_en,"https://www.site.example");notertitle="Rate this app";noterinfo="If you like this app, thank you for taking a moment to rate us. Thank you for your support!";noterb1="Let me do it";noterb2="Remind me later";noterb3="No, thanks";}	
 // Labels are set once after the branch, so whichever language was chosen, every label comes from
 // the same set.
 disablet.setText(disablemyaccount);disableb.setText(disablemyaccountb);passwordinf1.setText(passwordinfo);
		notificationt.setText(notiftitle);likeust.setText(rateustitle);ratebut.setText(rateus);
	goldaccountbut.setText(goldaccounttitle); text_lang.setText(lang);
	// The toggle shows the localized yes or no instead of the default on and off text.
	notificationtoggle.setTextOn(yes); notificationtoggle.setTextOff(no);
		// "notif" must be a numeric string: Integer.parseInt throws NumberFormatException on null
		// or other text, and the same parse runs again in onNotifClicked and updateNotif.
		Intent intent = getIntent();noti  =intent.getStringExtra("notif") ;
		// toggle() flips whatever state the layout gives the button, so a value of 1 turns it on
		// only if it starts off.
		username=intent.getStringExtra("username");if(Integer.parseInt(noti)==1){notificationtoggle.toggle();}userFunctions = new UserFunctions();
	}
	/**
	 * Hands identity and language to InApp_intro; this screen stays on the back stack.
	 */
	public void goldaccount(View v){
		Intent i = new Intent(getApplicationContext(), InApp_intro.class);
		i.putExtra("getlangue", getlangue);
		i.putExtra("username",username); i.putExtra("uid",uid);i.putExtra("iduser",iduser);
		startActivity(i);
		
	}
	/**
	 * Builds the rating dialog in code: a message and three buttons stacked vertically. Only the
	 * first button does more than close the dialog.
	 */
	public void rateusnow(View v){
		final Dialog ask = new Dialog(this); ask.setTitle(notertitle);   LinearLayout askbox= new LinearLayout(getBaseContext()); askbox.setOrientation(LinearLayout.VERTICAL);
		TextView r= new TextView(getBaseContext());r.setText(noterinfo);
		r.setPadding(4, 0, 4, 10); askbox.addView(r);   Button b1= new Button(getBaseContext());b1.setText(noterb1);  b1.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// This opens the store page for this package through the market: URI scheme, if the
			// device has an app store to open it with.
			try{startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));}catch(ActivityNotFoundException e){}
			// Closing runs after the try, so the dialog goes away whether or not the store opened.
			ask.dismiss();                          
		}});askbox.addView(b1);
		Button b2= new Button(getBaseContext());b2.setText(noterb2);b2.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ask.dismiss();                          }});
		askbox.addView(b2);Button b3= new Button(getBaseContext());b3.setText(noterb3);b3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {	ask.dismiss();   }});
			askbox.addView(b3);ask.setContentView(askbox);
			ask.show();
	}
public void onNotifClicked(View v){
	// noti is flipped first and the toggle is then forced to match it, so the toggle always shows
	// the new value even if the click had already changed its checked state; updateNotif then
	// sends this new value to the server, and a refusal puts both back.
	if(Integer.parseInt(noti)==1){noti="0"; if(notificationtoggle.isChecked()){notificationtoggle.toggle();}}
	else{noti="1";if(notificationtoggle.isChecked()==false){notificationtoggle.toggle();}}new updateNotif().execute();
}
/**
 * Asks for confirmation first; only the positive button starts disablefunc, and the negative one
 * just closes the dialog.
 */
public void desactiver(View v){
	 // 1. Instantiate an AlertDialog.Builder with its constructor
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setIcon(R.drawable.next);String	message=deactivateinfo;builder.setTitle("Important");builder.setMessage(message);
	builder.setNegativeButton(cancel,new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			
		}
	});
	builder.setPositiveButton(yes,new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			new disablefunc().execute();
		}
	});
builder.create();builder.show(); 
}
	/**
	 * The chooser offers four entries, and the switch maps list position to code: 0 French "fr", 1
	 * German "de", 2 English "en", 3 Arabic "ar". The case labels follow that position order, not
	 * the order written. The -1 passed to setSingleChoiceItems means no entry starts selected.
	 */
	public void onLangueClicked(View v) {
		 CharSequence[] items = { french,german,english,arabic};		  AlertDialog.Builder builder = new AlertDialog.Builder(this);		
		  builder.setNegativeButton(cancel,new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					  }
			});
		 
		    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {	        
		    public void onClick(DialogInterface dialog, int item) {
		    	switch(item){
		    	case 0:	    	
		    		// The settings screen is opened again in place of this one so that onCreate reads
		    		// the newly stored language; "notif" and "username" are carried over.
		    		if(dbHandler.updateLanguage("fr")){ Intent intent = new Intent(getApplicationContext(), settings.class);	    	intent.putExtra("notif", noti+"");intent.putExtra("username", username);startActivity(intent);finish();
		    	}break;
		     case 3:
		    		if(dbHandler.updateLanguage("ar")){ Intent intent = new Intent(getApplicationContext(), settings.class);intent.putExtra("notif", noti+"");intent.putExtra("username", username);startActivity(intent);finish();
		    	}break;	 
		     case 2:
		    	
		    		if(dbHandler.updateLanguage("en")){Intent intent = new Intent(getApplicationContext(), settings.class);intent.putExtra("notif", noti+"");intent.putExtra("username", username);startActivity(intent);finish();
		    	}break;
		     case 1:
			     	
		    		if(dbHandler.updateLanguage("de")){ Intent intent = new Intent(getApplicationContext(), settings.class);intent.putExtra("notif", noti+"");intent.putExtra("username", username);	startActivity(intent);finish();
		    	}break;
		    }
		    // Runs for every choice, including a failed update, so the chooser closes after one
		    // tap.
		    dialog.dismiss();
		    }
		    }).create().show();
		  }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater mi = getMenuInflater();
		// Same language codes and English fallback as in onCreate, so the menu matches the
		// screen's strings.
		if(getlangue.equals("fr")){
			mi.inflate(R.menu.mainhome_fr, menu);}
		else if(getlangue.equals("ar")){
			mi.inflate(R.menu.mainhome_ar, menu);}
		else if(getlangue.equals("de")){
			mi.inflate(R.menu.mainhome_de, menu);}
		else if(getlangue.equals("es")){
			mi.inflate(R.menu.mainhome_es, menu);}
		else if(getlangue.equals("it")){
			mi.inflate(R.menu.mainhome_it, menu);}
		else{
			mi.inflate(R.menu.mainhome_en, menu);}
		return super.onCreateOptionsMenu(menu); }
/**
 * Adds nothing beyond the default behaviour.
 */
public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
		}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int itemId = item.getItemId();
		// Home and previous act the same: both open the dashboard with itemsel "100" and finish
		// this screen.
		if (itemId == R.id.action_home) {
			Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
			intent.putExtra("itemsel",  "100");startActivity(intent);finish();
			return true;
		} else if (itemId == R.id.action_previous) {
			Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
			intent.putExtra("itemsel",  "100");startActivity(intent);finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
		 }
	/**
	 * The bar is shown here and again in the task's onPreExecute; openmyprof's doInBackground
	 * reads uid and iduser from fields, not from these parameters.
	 */
	public void profileclicked(View v){
		progressBar1.setVisibility(View.VISIBLE);
		new openmyprof().execute(iduser,username);
	}
	
	public void searchclicked(View v){
		
		progressBar1.setVisibility(View.VISIBLE);
		// The parameters are passed on in this order, after the language, to getInfoForSearch.
		new opensearch().execute(uid,username,iduser,"1");
	}
	public void chatclicked(View v){
		progressBar1.setVisibility(View.VISIBLE);
		// No task runs for chat, so the bar is hidden again by onResume when this screen returns
		// to the front.
		openchat();
		
		
		
	}
	@Override
	protected void onResume(){super.onResume();
		// hides the bar chatclicked leaves spinning, once back from Chat
		progressBar1.setVisibility(View.INVISIBLE);}
	public void inboxclicked(View v){
		
		progressBar1.setVisibility(View.VISIBLE);
		// The parameters are passed on in this order to GetInbox.
		new openinbox().execute(uid,username,iduser,"1");
		 
	}
	
	/**
	 * Same effect as gohome and onBackPressed: a fresh dashboard, and this screen finishes.
	 */
	public void goback(View v){
		Intent i= new Intent(getApplicationContext(), DashboardActivity.class);
		startActivity(i); finish();
	}
	public void gohome(View v) {
		Intent i = new Intent(getApplicationContext(),
				DashboardActivity.class);

		startActivity(i);finish();
	}
	
	/**
	 * Opens Chat with identity, language and the premium flag as text; FLAG_ACTIVITY_CLEAR_TOP
	 * reuses an existing Chat in the task by clearing the activities above it, and the request
	 * code is 0.
	 */
	public void openchat(){
		 Intent i = new Intent(getApplicationContext(), Chat.class);
		
		 i.putExtra("mIsPremium", mIsPremium0+"");i.putExtra("getlangue", getlangue);
		 i.putExtra("username", username);
	 	 i.putExtra("iduser",iduser); i.putExtra("uid",uid);
	 	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	 	  startActivityForResult(i, 0);
	}
	
/**
 * Fetches search results, then opens Searchlist or shows an error. Example with aessayer 3 and
 * code 50 on every call: three calls with three one-second pauses, then the last list comes back
 * and the serverpb message is shown.
 */
private class opensearch extends AsyncTask<String,Void,ArrayList<HashMap<String, String>> > {
	@Override
	protected ArrayList<HashMap<String,String>> doInBackground(String... Params){int nessai=0;		ArrayList<HashMap<String, String>> Contactlist = null;
				while (nessai < userFunctions.aessayer) {		
				 	synchronized (this) {
			Contactlist=	userFunctions.getInfoForSearch(getlangue,Params[0],Params[1],Params[2],Params[3]);
					HashMap<String, String> element;
					element = Contactlist.get(0);
					// Codes 0 and 100 end the loop at once; any other code from the first
					// element's "er" entry is retried after a one-second pause.
					int resultServer=Integer.parseInt(element.get("er"));		if((resultServer==0)||(resultServer==100)){		
				// Once the tries run out, the last list is returned so onPostExecute can report
				// its code.
				return Contactlist;		}else{	SystemClock.sleep(1000);nessai++;	}} }return Contactlist;}
	@Override	protected void onPreExecute(){
	progressBar1.setVisibility(View.VISIBLE);
	}	@Override
	protected void onPostExecute(ArrayList<HashMap<String, String>> result){
	// The result code is always read from the first element, which must carry an "er" entry.
	ArrayList<HashMap<String, String>> Contactlist = result;	HashMap<String, String> element0;	element0 = Contactlist.get(0);	String sCodeR = element0.get("er");	
	if(Integer.parseInt(sCodeR)==0){
		 		// The page count comes from the first element, and the whole list goes along as a
		 		// serializable extra.
		 		element0 = Contactlist.get(0); String nbPage = element0.get("nbPage");
			                Intent i = new Intent(getApplicationContext(), Searchlist.class);
			                i.putExtra("filtered","0"); i.putExtra("username", username);i.putExtra("iduser",iduser);
				  		 	 i.putExtra("uid",uid); i.putExtra("getlangue", getlangue);
				  		 	i.putExtra("nbPage", nbPage);
				  		 	 i.putExtra("contactList",Contactlist);
				  		 	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				  		 	startActivityForResult(i, 0);
		 	progressBar1.setVisibility(View.INVISIBLE); }else {
		 	AlertDialog.Builder builder = new AlertDialog.Builder(settings.this);
		 	// Codes map to messages: 100 dataerror, 500 exception, 50 serverpb, 3 emptyfolder, and
		 	// anything else internetpb. Code 3 is retried in doInBackground and only reaches here
		 	// after the last try.
		 	builder.setIcon(R.drawable.next);		 	if(Integer.parseInt(sCodeR)==100){
		 		builder.setTitle("Error"); 				String	message=dataerror;builder.setMessage(message);
				 	} else if(Integer.parseInt(sCodeR)==500){
				 		builder.setTitle("INTERNET");				 			String	message=exception;builder.setMessage(message);
				 	}else if(Integer.parseInt(sCodeR)==50){
				 		builder.setTitle("INTERNET");				 				String	message=serverpb;builder.setMessage(message);
				 	}else if(Integer.parseInt(sCodeR)==3){
				 		builder.setTitle("EMPTY FOLDER");				 				String	message=emptyfolder;builder.setMessage(message);
				 	}else{
				 		builder.setTitle("INTERNET");				 			String	message=internetpb;builder.setMessage(message);
				 	}
				 	// The OK button only closes the dialog; in every branch the bar is hidden
				 	// after the dialog is shown.
				 	builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				 	@Override		 		
				 	public void onClick(DialogInterface dialog, int id) {
				 	}		 	});
				 	builder.show(); 	progressBar1.setVisibility(View.INVISIBLE);
				 }
}
}
 // An AsyncTask class for accessing the UserFunction class
private class openmyprof extends AsyncTask<String,Void,ArrayList<HashMap<String, String>> > {
	/**
	 * Only code 0 ends the retry loop early; every other code, including 100, is retried.
	 */
	@Override
	protected ArrayList<HashMap<String,String>> doInBackground(String... Params){int nessai=0;		ArrayList<HashMap<String, String>> Contactlist = null;
				while (nessai < userFunctions.aessayer) {				
				 	synchronized (this) {
						Contactlist=	userFunctions.getInfoMyProfile(getlangue,uid, iduser);
					HashMap<String, String> element;
					element = Contactlist.get(0);
					int resultServer=Integer.parseInt(element.get("er"));
			if(resultServer==0){			return Contactlist;		}else{	SystemClock.sleep(1000);nessai++;	}} }return Contactlist;}
	@Override	protected void onPreExecute(){
	progressBar1.setVisibility(View.VISIBLE);
	}	@Override
	protected void onPostExecute(ArrayList<HashMap<String, String>> result){
	// On success the first element holds every profile field, copied one by one into the MyProfile
	// extras below under mostly the same keys.
	ArrayList<HashMap<String, String>> Contactlist = result;	HashMap<String, String> element0;	element0 = Contactlist.get(0);	String sCodeR = element0.get("er");		
	if(Integer.parseInt(sCodeR)==0){
		String photo = element0.get("photo");
		String email = element0.get("email");
		String job = element0.get("job");
		String lookingfor = element0.get("lookingfor");
		String actual_rel = element0.get("actualrel");
		String annonce = element0.get("annonce");
		String registered = element0.get("registered");
		String yeux = element0.get("yeux");
		String cheuveux = element0.get("cheuveux");
		String physique = element0.get("physique");
		String demenage = element0.get("demenage");
		String fumeur = element0.get("fumeur");
		String aenfant = element0.get("aenfants");
		String veuenfant = element0.get("veuenfants");
		String religion = element0.get("religion");
		String county = element0.get("country");
		String ageu = element0.get("age1");
		String user1rating=element0.get("rating");
		String livingin= element0.get("livingin");
		String livinginc= element0.get("livinginc");
Intent i = new Intent(getApplicationContext(), MyProfile.class);
		 		 i.putExtra("username", username); i.putExtra("iduser",iduser);
		 		 i.putExtra("uid",uid); i.putExtra("email",email);i.putExtra("photo",photo);
				 i.putExtra("livingin",livingin); i.putExtra("livinginc",livinginc);i.putExtra("job",job);i.putExtra("lookingfor",lookingfor);
				 i.putExtra("actualrel",actual_rel);i.putExtra("annonce",annonce);i.putExtra("registered",registered);i.putExtra("yeux",yeux);
				i.putExtra("cheuveux",cheuveux);i.putExtra("physique",physique);i.putExtra("demenage",demenage);i.putExtra("fumeur",fumeur);
				 i.putExtra("aenfants",aenfant);i.putExtra("veuenfants",veuenfant);i.putExtra("religion",religion);i.putExtra("country",county);
			i.putExtra("age1",ageu);i.putExtra("rating",user1rating);
			i.putExtra("getlangue", getlangue);
					startActivity(i);
		 		// MyProfile opens without clearing the stack, so back returns here.
		 		progressBar1.setVisibility(View.INVISIBLE);		 		 	} else {
		 			AlertDialog.Builder builder = new AlertDialog.Builder(settings.this);
		 			builder.setIcon(R.drawable.next);
		 			// Same code mapping as the search task, without the empty-folder case, and the
		 			// dialog also has a cancel button that only closes it.
		 			if(Integer.parseInt(sCodeR)==100){
		 			 builder.setTitle("Error");
				 			String	message=dataerror;builder.setMessage(message);
				 	} else if(Integer.parseInt(sCodeR)==500){
				 		builder.setTitle("INTERNET");
				 			String	message=exception;builder.setMessage(message);
				 	}else if(Integer.parseInt(sCodeR)==50){
				 		builder.setTitle("INTERNET");
				 			String	message=serverpb;builder.setMessage(message);
				 	}else{
				 		builder.setTitle("INTERNET");
				 			String	message=internetpb;builder.setMessage(message);
				 	}
				 	builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				 	@Override		 		
				 	public void onClick(DialogInterface dialog, int id) {
				 	}		 	});		 	builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
				 	@Override	 		
				 	public void onClick(DialogInterface dialog, int id) {				 	}		 		 	});
				 	builder.create();
				 	builder.show(); 	progressBar1.setVisibility(View.INVISIBLE);
}
}
}
/**
 * Fetches the inbox list, then opens Inboxlist or shows an error.
 */
private class openinbox extends AsyncTask<String,Void,ArrayList<HashMap<String, String>> > {
	@Override
	protected ArrayList<HashMap<String,String>> doInBackground(String... Params){int nessai=0;		ArrayList<HashMap<String, String>> Contactlist = null;
				while (nessai < userFunctions.aessayer) {				
				 	synchronized (this) {
			Contactlist=	userFunctions.GetInbox(Params[0],Params[1],Params[2],Params[3]);
					HashMap<String, String> element;
					element = Contactlist.get(0);
					int resultServer=Integer.parseInt(element.get("er"));
					// Code 3 also ends the retries, and then leads to the empty-folder dialog
					// instead of opening the list.
					if((resultServer==0)||(resultServer==3)){		
				return Contactlist;		}else{	SystemClock.sleep(1000);nessai++;	}} }return Contactlist;}
	@Override	protected void onPreExecute(){
	progressBar1.setVisibility(View.VISIBLE);
	}	@Override
	protected void onPostExecute(ArrayList<HashMap<String, String>> result){
	ArrayList<HashMap<String, String>> Contactlist = result;	HashMap<String, String> element0;	element0 = Contactlist.get(0);	String sCodeR = element0.get("er");			
	if(Integer.parseInt(sCodeR)==0){
		 		element0 = Contactlist.get(0); String nbPage = element0.get("nbPage");
			                Intent i = new Intent(getApplicationContext(), Inboxlist.class);
			                // The premium flag is always sent as "0" from this screen.
			                i.putExtra("mIsPremium",  "0");
				  		 	i.putExtra("getlangue", getlangue); i.putExtra("username", username);i.putExtra("iduser",iduser);
				  		 	 i.putExtra("uid",uid); 
				  		 	i.putExtra("nbPage", nbPage);
				  		 	 i.putExtra("contactList",Contactlist);
				  		 	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				  		 	startActivityForResult(i, 0);
		 	progressBar1.setVisibility(View.INVISIBLE); }else {
		 	AlertDialog.Builder builder = new AlertDialog.Builder(settings.this);
		 	builder.setIcon(R.drawable.next);
		 	if(Integer.parseInt(sCodeR)==100){
		 		builder.setTitle("Error"); 		
		 			String	message=dataerror;builder.setMessage(message);
				 	} else if(Integer.parseInt(sCodeR)==500){
				 		builder.setTitle("INTERNET");		
				 			String	message=exception;builder.setMessage(message);
				 	}else if(Integer.parseInt(sCodeR)==50){
				 		builder.setTitle("INTERNET");		
				 			String	message=serverpb;builder.setMessage(message);
				 	}else if(Integer.parseInt(sCodeR)==3){
				 		builder.setTitle("EMPTY FOLDER");		
				 			String	message=emptyfolder;builder.setMessage(message);
				 	}else{
				 		builder.setTitle("INTERNET");		
				 			String	message=internetpb;builder.setMessage(message);
				 	}
				 	builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				 	@Override		 		
				 	public void onClick(DialogInterface dialog, int id) {
				 	}		 	});
				 	builder.show(); 	progressBar1.setVisibility(View.INVISIBLE);
				 }
}}
/**
 * Deactivates the account; the progress dialog cannot be cancelled, so the user waits until
 * onPostExecute dismisses it.
 */
private class disablefunc extends AsyncTask<String,Void,Integer> {private final ProgressDialog dialog = new ProgressDialog(settings.this);
@Override protected void onPreExecute(){
	  this.dialog.setMessage(pleasewaitc);
	  this.dialog.setCancelable(false);
	   this.dialog.show();
}
/**
 * resultServer starts at 900, so if aessayer is 0 or less the loop never runs and 900 reaches the
 * default branch, which shows internetpb.
 */
@Override protected Integer doInBackground(String... parms){	int nessai=0; userFunctions= new UserFunctions();int resultServer=900;
	// retry while the server reports a transient error
	while ((nessai < userFunctions.aessayer)){
	synchronized (this) {int resultServer0 =	userFunctions.disableFunc(uid,iduser);resultServer = resultServer0;
	// Codes 1000, 900 and 600 are retried after a one-second pause; any other code is returned at
	// once.
	if((resultServer0 == 1000)||(resultServer0 == 900)||(resultServer0 == 600)||(resultServer0 == 600)){SystemClock.sleep(1000);	nessai++;	}
	else{	return resultServer;	}}}return resultServer;			}
 
@Override
protected void onPostExecute(final Integer success){switch(success){
case 1: if (this.dialog.isShowing()){
	this.dialog.dismiss();
	userFunctions.logoutUser(getApplicationContext(),getlangue);
	Intent i = new Intent(getApplicationContext(),LoginActivity.class);
	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);startActivity(i);
	finish();
}
break;case 0:  if (this.dialog.isShowing()){
	this.dialog.dismiss();
	userFunctions.logoutUser(getApplicationContext(),getlangue);
	Intent i = new Intent(getApplicationContext(), LoginActivity.class); i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);startActivity(i);finish();}break;
default: if (this.dialog.isShowing()){
	this.dialog.dismiss();
 	AlertDialog.Builder builder = new AlertDialog.Builder(settings.this);
 	builder.setIcon(R.drawable.next);
 	// Codes map to messages: 600 internetpb titled Error, 500 exception, 50 serverpb, anything
 	// else internetpb. A 600 here means every try returned 600.
 	if(success==600){
 		builder.setTitle("Error"); 		
 			String	message=internetpb;builder.setMessage(message);
		 	} else if(success==500){
		 		builder.setTitle("INTERNET");		
		 			String	message=exception;builder.setMessage(message);
		 	}else if(success==50){
		 		builder.setTitle("INTERNET");		
		 			String	message=serverpb;builder.setMessage(message);
		 	}else{
		 		builder.setTitle("INTERNET");		
		 			String	message=internetpb;builder.setMessage(message);
		 	}
		 	builder.setNegativeButton(ok, new DialogInterface.OnClickListener() {
		 	@Override		 		
		 	public void onClick(DialogInterface dialog, int id) {
		 	}		 	});
		 	builder.create();
		 	builder.show(); 		 
}
			break; }
}}
/**
 * Sends the current noti value to the server with the same retry rule as disablefunc.
 */
private class updateNotif extends AsyncTask<String,Void,Integer> {private final ProgressDialog dialog = new ProgressDialog(settings.this);
@Override protected void onPreExecute(){
	  this.dialog.setMessage(pleasewaitc);
	  this.dialog.setCancelable(false);
	   this.dialog.show();
}
@Override protected Integer doInBackground(String... parms){	int nessai=0; userFunctions= new UserFunctions();int resultServer=900;
	// retry while the server reports a transient error
	while ((nessai < userFunctions.aessayer)){
	// noti is read from the field on each try, so the value sent is the one onNotifClicked set
	// just before execute.
	synchronized (this) {int resultServer0 =	userFunctions.updateNotif(uid,iduser,noti);resultServer = resultServer0;
	if((resultServer0 == 1000)||(resultServer0 == 900)||(resultServer0 == 600)||(resultServer0 == 600)){SystemClock.sleep(1000);	nessai++;	}
	else{	return resultServer;	}}}return resultServer;			}
 
@Override
protected void onPostExecute(final Integer success){switch(success){
// Codes 1 and 0 keep the new value; only the progress dialog is closed.
case 1: if (this.dialog.isShowing()){
	this.dialog.dismiss();
}
break;case 0:  if (this.dialog.isShowing()){
	this.dialog.dismiss(); 	
}break;
default: // the server kept the old value, so noti and the toggle go back to it
	// The rollback runs before the isShowing check, so it happens even if the dialog is already
	// gone. Example: a click set noti to "0", and a final code 600 puts it back to "1" and turns
	// the toggle on again.
	noti=Integer.parseInt(noti)==1?"0":"1";notificationtoggle.toggle();
	if (this.dialog.isShowing()){
	this.dialog.dismiss();
 	AlertDialog.Builder builder = new AlertDialog.Builder(settings.this);
 	builder.setIcon(R.drawable.next);
 	if(success==600){
 		builder.setTitle("Error"); 		
 			String	message=internetpb;builder.setMessage(message);
		 	} else if(success==500){
		 		builder.setTitle("INTERNET");		
		 			String	message=exception;builder.setMessage(message);
		 	}else if(success==50){
		 		builder.setTitle("INTERNET");		
		 			String	message=serverpb;builder.setMessage(message);
		 	}else{
		 		builder.setTitle("INTERNET");		
		 			String	message=internetpb;builder.setMessage(message);
		 	}
		 	// Same code mapping as disablefunc, but the button text here is the fixed "Ok" rather
		 	// than the localized ok.
		 	builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
		 	@Override		 		
		 	public void onClick(DialogInterface dialog, int id) {
		 	}	});	
		 	builder.create();
		 	builder.show(); 		 
}
			}
}}
	}
