/*
 * Shows a paged grid of member search results that arrive through the launching intent, and lets
 * the user page through them, open a member's profile, or move to other screens. onCreate reads
 * the session values and the first page from the intent, picks the strings for the chosen
 * language, and wires up the paging, filter and ad views. Network work runs in AsyncTask
 * subclasses that call a UserFunctions method up to userFunctions.aessayer times, sleeping one
 * second after each unwanted status code. On success they open the next screen or rebuild the
 * grid; otherwise they show a dialog whose text depends on the first entry's "er" code. The fields
 * page, nbPage and filtered are shared: the next and previous buttons change page before starting
 * nextpage, and nextpage reads filtered to choose between the filtered and unfiltered request.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each result list handled here is a list of string maps whose first entry carries an "er" status
 * string. Each handler reads that entry with get(0) and Integer.parseInt before anything else, so
 * an empty list throws IndexOutOfBoundsException and a missing "er" throws NumberFormatException.
 */
public class Searchlist extends Activity {

	/**
	 * Key under which each result map built by getSearchPage stores the number of results on that
	 * page.
	 */
	final private static String TAG_LONGUEUR = "pgnb";
	final private static String TAG_ID = "id";
	final private static String TAG_USER = "usernamei";
	final private static String TAG_AGE = "age";
	final private static String TAG_COUNTRY = "country";
	final private static String TAG_IDCHAT = "idchat";
	final private static String TAG_LASTSEEN ="lastseen";
	/**
	 * Looked up on demand; after an opensearch failure dialog is dismissed it is switched to the
	 * notconnected image.
	 */
	ImageView internet;
	private String getlangue;
	private String username;
	private String iduser;
	private String uid;
	GridView gridview;
	JSONObject contacts = null;
	private TextView lblName;
	private TextView thetitle;
	UserFunctions userFunctions;
	private String photof;
	private String countryf;
	private String cityf;
	private String sexf;
	private String ageminf;
	private String agemf;
	Button filterb;
	/**
	 * True when the launching intent sends "filtered" as 1. nextpage then uses GetFilter with the
	 * saved criteria, and a successful opensearch sets it back to false.
	 */
	private boolean filtered=false;
	/**
	 * One-based page currently requested. It starts at 0 and onCreate sets it to 1. The next and
	 * previous buttons change it before nextpage runs, and a failed nextpage restores it from the
	 * page label.
	 */
	private int page;
	/**
	 * Total page count, first taken from the intent and replaced after a successful opensearch;
	 * the next button never moves page past it.
	 */
	private int nbPage;
	ProgressBar progressBar1;
	ImageButton next,previous;
	/**
	 * Dialog and button texts in the chosen language. They are filled in onCreate, and each task's
	 * onPostExecute reads them.
	 */
	String cancel,yes,no,pleasewaitc,serverpb,exception,internetpb,ok,dataerror,emptyfolder;
	/**
	 * Read only by openchat, which sends it to Chat as the string extra mIsPremium.
	 */
	int isPremium=0;

	/**
	 * First page of results, delivered as the serializable "contactList" extra.
	 */
	ArrayList<HashMap<String, String>> InfoList;
	@Override
	public void onBackPressed(){
		
		
		
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchlist);
		gridview = findViewById(R.id.gridview);
		thetitle = findViewById(R.id.thetitle);
		thetitle.setText("Search members");
		userFunctions = new UserFunctions();
				// A fresh instance has page 0, so paging starts at 1, and the label set below
				// shows 1.
				if(page==0){
					page=1;
				}
				
		Intent i=getIntent();
		getlangue=i.getStringExtra("getlangue");
		String filteredExtra=i.getStringExtra("filtered");
		// The launcher must send "filtered" as a decimal string; a missing extra reaches parseInt
		// as null and throws NumberFormatException.
		if(Integer.parseInt(filteredExtra)==1){
			filtered=true;
		}else{
			filtered=false;
		}
		username=i.getStringExtra("username");
		iduser=i.getStringExtra("iduser");
		uid=i.getStringExtra("uid");
		
		// Same rule for "nbPage": it must be present as a decimal string.
		nbPage=Integer.parseInt(i.getStringExtra("nbPage"));
		lblName = findViewById(R.id.pgnb);
		lblName.setText(""+page);
		// Unchecked cast: the extra must be an ArrayList of HashMap<String, String>, or a
		// ClassCastException follows.
		InfoList=(ArrayList<HashMap<String, String>>)i.getSerializableExtra("contactList");
		// Both branches show the given list in the same way; the filtered branch also keeps the
		// filter criteria so that nextpage can ask GetFilter for later pages.
		if(!filtered){
			

			fillthepage(InfoList);
		}else{
			// The intent extras livinginres and cityres feed the fields countryf and cityf.
			countryf=i.getStringExtra("livinginres");
			cityf=i.getStringExtra("cityres");
			photof=i.getStringExtra("photof");
			sexf=i.getStringExtra("sexf");
			ageminf=i.getStringExtra("ageminf");
			agemf=i.getStringExtra("agemf");

			fillthepage(InfoList);
		}
		
		filterb = findViewById(R.id.filterb);
		filterb.setBackgroundResource(R.drawable.bluebuttons);
		filterb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Filtering receives the language and the user's session values and is started
				// with request code 0 and FLAG_ACTIVITY_CLEAR_TOP.
				Intent i = new Intent(getApplicationContext(),Filtering.class);
				i.putExtra("getlangue",getlangue);
				i.putExtra("username", username); 
				i.putExtra("iduser", iduser); 
				i.putExtra("uid", uid); 
	    		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            startActivityForResult(i, 0);
				
				
			}
		});

		
		// The language code sets the filter button text and every dialog string. Any code other
		// than fr, ar, de, es or it falls back to English. getlangue must not be null, or equals
		// throws here.
		if(getlangue.equals("fr")){
			filterb.setText("Filtrer les résultats");
					cancel=getString(R.string.cancel_fr);
		   			yes=getString(R.string.yes_fr);
		   			no=getString(R.string.no_fr);
		   			pleasewaitc=getString(R.string.pleasewait_content_fr);
		   			serverpb=getString(R.string.serverpb_fr);
		   			exception=getString(R.string.exception_fr);
		   			internetpb=getString(R.string.internetpb_fr);
		   			ok=getString(R.string.ok_fr);
		   			dataerror=getString(R.string.dataerror_fr);
		   			emptyfolder=getString(R.string.emptyfolder_fr);
		}else if(getlangue.equals("ar")){
			filterb.setText("تصفية النتائج");
					cancel=getString(R.string.cancel_ar);
		   			yes=getString(R.string.yes_ar);
		   			no=getString(R.string.no_ar);
		   			pleasewaitc=getString(R.string.pleasewait_content_ar);
		   			serverpb=getString(R.string.serverpb_ar);
		   			exception=getString(R.string.exception_ar);
		   			internetpb=getString(R.string.internetpb_ar);
		   			ok=getString(R.string.ok_ar);
		   			dataerror=getString(R.string.dataerror_ar);
		   			emptyfolder=getString(R.string.emptyfolder_ar);
		}else if(getlangue.equals("de")){
			filterb.setText("Filtern Sie die Ergebnisse");
					cancel=getString(R.string.cancel_de);
		   			yes=getString(R.string.yes_de);
		   			no=getString(R.string.no_de);
		   			pleasewaitc=getString(R.string.pleasewait_content_de);
		   			serverpb=getString(R.string.serverpb_de);
		   			exception=getString(R.string.exception_de);
		   			internetpb=getString(R.string.internetpb_de);
		   			ok=getString(R.string.ok_de);
		   			dataerror=getString(R.string.dataerror_de);
		   			emptyfolder=getString(R.string.emptyfolder_de);
		}else if(getlangue.equals("es")){
			filterb.setText("Filtra los resultados");
					cancel=getString(R.string.cancel_es);
		   			yes=getString(R.string.yes_es);
		   			no=getString(R.string.no_es);
		   			pleasewaitc=getString(R.string.pleasewait_content_es);
		   			serverpb=getString(R.string.serverpb_es);
		   			exception=getString(R.string.exception_es);
		   			internetpb=getString(R.string.internetpb_es);
		   			ok=getString(R.string.ok_es);
		   			dataerror=getString(R.string.dataerror_es);
		   			emptyfolder=getString(R.string.emptyfolder_es);
		}else if(getlangue.equals("it")){
			filterb.setText("Filtra i risultati");
					cancel=getString(R.string.cancel_it);
		   			yes=getString(R.string.yes_it);
		   			no=getString(R.string.no_it);
		   			pleasewaitc=getString(R.string.pleasewait_content_it);
		   			serverpb=getString(R.string.serverpb_it);
		   			exception=getString(R.string.exception_it);
		   			internetpb=getString(R.string.internetpb_it);
		   			ok=getString(R.string.ok_it);
		   			dataerror=getString(R.string.dataerror_it);
		   			emptyfolder=getString(R.string.emptyfolder_it);
		}else{
			filterb.setText("Filter the results");
					cancel=getString(R.string.cancel_en);
		   			yes=getString(R.string.yes_en);
		   			no=getString(R.string.no_en);
		   			pleasewaitc=getString(R.string.pleasewait_content_en);
		   			serverpb=getString(R.string.serverpb_en);
		   			exception=getString(R.string.exception_en);
		   			internetpb=getString(R.string.internetpb_en);
		   			ok=getString(R.string.ok_en);
		   			dataerror=getString(R.string.dataerror_en);
		   			emptyfolder=getString(R.string.emptyfolder_en);
		}
		progressBar1 = findViewById(R.id.activityv);
        // The spinner stays hidden until a task's onPreExecute or a click handler shows it.
        progressBar1.setVisibility(View.INVISIBLE);  

        next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Paging forward works only below the last page. For example, with nbPage 3 and
				// page 3 nothing happens. page is raised before the task starts because
				// doInBackground reads the field.
				if(page<nbPage){
					page++;
					new nextpage().execute();
					
				}
				
			}
		});
        previous=findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// With previousPage equal to page minus one, this test only passes when page is at least 2,
				// so page never drops below 1.
				int previousPage=page-1;
				if(previousPage-1>=0){
					page--;
					new nextpage().execute();
					
				}
				
			}
		});
        // Container that the ad listener below shrinks when the banner fails or closes.
        adsrel=findViewById(R.id.adsrel);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.adsBannerId));

        // The banner placed in the layout loads a default AdRequest.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError  error) {
                //Let's resize our Ad container
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adsrel.getLayoutParams();
                // Height 5 and the container's current width are set in pixels, so a failed ad
                // leaves only a thin strip.
                params.height = 5;
                params.width = adsrel.getWidth();
                adsrel.setLayoutParams(params);
            }

            @Override
            public void onAdClosed() {
                //Let's resize our Ad container
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adsrel.getLayoutParams();
                // A closed ad collapses the container in the same way as a failed one.
                params.height = 5;
                params.width = adsrel.getWidth();
                adsrel.setLayoutParams(params);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

        });
	}
	/**
	 * Shows a result list according to its first entry's code. Code 0 goes straight to
	 * PopulateList2. Any other code also goes to PopulateList2 while UserFunctions.isreachible()
	 * is true, and otherwise starts opensearch for page 1.
	 */
	private void fillthepage(ArrayList<HashMap<String, String>> InfoList2) {
		if(Integer.parseInt(InfoList2.get(0).get("er"))==0){
			
				PopulateList2(InfoList2);
			
			
		}else{
			if(userFunctions.isreachible()){
				
				
				
				PopulateList2(InfoList2);
			}else{
				
		    	new opensearch().execute(uid,username,iduser,"1");
									    		
				
			}
    		  
			
		}
	}

	/**
	 * Chooses the action bar menu by language with the same English fallback as onCreate; each
	 * variant must define action_home and action_previous for onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    if(getlangue.equals("fr")){
	    	inflater.inflate(R.menu.mainback_fr, menu); // inflate the menu
	    }else if(getlangue.equals("ar")){
	    	inflater.inflate(R.menu.mainback_ar, menu); // inflate the menu
	    }else if(getlangue.equals("de")){
	    	inflater.inflate(R.menu.mainback_de, menu); // inflate the menu
	    }else if(getlangue.equals("es")){
	    	inflater.inflate(R.menu.mainback_es, menu); // inflate the menu
	    }else if(getlangue.equals("it")){
	    	inflater.inflate(R.menu.mainback_it, menu); // inflate the menu
	    }else{
	    	inflater.inflate(R.menu.mainback_en, menu); // inflate the menu
	    }
	    return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		return super.onPrepareOptionsMenu(menu);
	}
	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    
	    // Opens DashboardActivity with itemsel "100" and finishes this screen, so back does not
	    // return here.
	    case R.id.action_home:
	    	Intent intent = new Intent(getApplicationContext(),DashboardActivity.class);
	    	intent.putExtra("itemsel","100");
			startActivity(intent);
			finish();
	        return true;

	    // The menu's back action behaves exactly like the system back key.
	    case R.id.action_previous:
	        onBackPressed();

	        return true;

	    
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	/**
	 * Banner view from the layout, kept so that the listener set in onCreate stays tied to it.
	 */
	private AdView mAdView;
    RelativeLayout adsrel;
	 /**
	  * Code 600 hands over to PopulateList, which fetches the current page again. Any other code,
	  * including error codes, binds this list to a new LazyAdapter.
	  */
	 private void PopulateList2(ArrayList<HashMap<String, String>> infoList2) {
		 if(Integer.parseInt(infoList2.get(0).get("er"))==600){
	    		PopulateList();
	    	}else{
	    		gridview = findViewById(R.id.gridview);
		        adapter = new LazyAdapter(this, infoList2,getlangue);
		        gridview.setAdapter(adapter);
		        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> arg0, View view, int arg2,
							long arg3) {
						// The tapped cell's layout must contain TextViews with ids ilotr,
						// usernamei and photo. Their text, not the list maps, supplies the member
						// key, name and photo that openprofile receives as memb[0], memb[1] and
						// memb[2].
						TextView ilotr = view.findViewById(R.id.ilotr);
						String smember=ilotr.getText().toString();
						TextView usernamei = view.findViewById(R.id.usernamei);
						String username2 = usernamei.getText().toString();
						TextView photo = view.findViewById(R.id.photo);
						String photoo = photo.getText().toString();
						
				    	new openprofile().execute(smember,username2,photoo);
		
						
						
					}
				});
	    	}
	}
		/**
		 * Fetches the page held in the field page synchronously through getSearchPage and binds it
		 * exactly as PopulateList2 does.
		 */
		private void PopulateList() {
	        // Call UserFunctions.
	    	ArrayList<HashMap<String, String>> InfoList2=getSearchPage(uid,username,iduser,""+page);
	    	
	    	
	    	
			
	    	// This check is the same as the one in PopulateList2. Each pass calls getSearchPage again
	    	// for the same page, so the loop ends only when the first entry is no longer marked
	    	// 600.
	    	if(Integer.parseInt(InfoList2.get(0).get("er"))==600){
	    		PopulateList();
	    	}else{
	    		// The gridview field must already be set; onCreate sets it before any call path
	    		// reaches here.
	    		adapter = new LazyAdapter(this, InfoList2,getlangue);
	    		gridview.setAdapter(adapter);
	    		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> arg0, View view, int arg2,
							long arg3) {
						TextView ilotr = view.findViewById(R.id.ilotr);
						String smember=ilotr.getText().toString();
						TextView usernamei = view.findViewById(R.id.usernamei);
						String username2 = usernamei.getText().toString();
						TextView photo = view.findViewById(R.id.photo);
						String photoo = photo.getText().toString();
						
				    	new openprofile().execute(smember,username2,photoo);
		
						
						
					}
				});
	    	}
		}
		// Reads one page of search results; the first entry's "er" is 600 when offline, 500 on bad JSON.
		private ArrayList<HashMap<String, String>> getSearchPage(String uid2, String username2, String iduser2, String page2) {
			// Builds one map per member. Every exit path returns a list, and every path except a
			// zero result count puts an "er" entry first.
			ArrayList<HashMap<String, String>> InfoList2 = new ArrayList<HashMap<String, String>>();
			internet = findViewById(R.id.internet);
			lblName = findViewById(R.id.pgnb);
			if(userFunctions.isreachible()){
				// remplisearch receives the language, the session values and the page number as a
				// string.
				JSONObject json=userFunctions.remplisearch(getlangue,uid2,username2,iduser2,page2);
				try {
					// A missing "er" key makes getString throw JSONException, which leads to the
					// 500 entry below.
					if(json.getString("er")!=null){
						// Server code 0 means results follow, 1 becomes code 50, and any other
						// value becomes code 100.
						int res=Integer.parseInt(json.getString("er"));
						if(res==0){
							contacts=json.getJSONObject("results");
							int nbPage2=Integer.parseInt(json.getString("nbPage"));
							int longueur=Integer.parseInt(json.getString("longue"));
							// With more than one result, the fields come as parallel arrays under
							// iv, a, se, p, ls, u, co and li. With exactly one, they are plain
							// values. A count of zero or less adds nothing, so the list returned
							// is empty.
							if(longueur>1){
								// several results come as parallel arrays
								int[] idchats=new int[longueur];
								int[] ages=new int[longueur];
								int[] sexes=new int[longueur];
								int[] ids=new int[longueur];
								String[] usernames=new String[longueur];
								String[] countries=new String[longueur];
								String[] livings=new String[longueur];
								String[] lastseens=new String[longueur];
								JSONArray ivArray=contacts.getJSONArray("iv");
								// Each array is copied by its own length into an array sized
								// longueur. An array longer than longueur throws
								// ArrayIndexOutOfBoundsException, and a shorter one leaves 0 or
								// null in the remaining slots.
								for(int j=0;j<ivArray.length();j++){
									idchats[j]=Integer.parseInt(ivArray.getString(j));
								}
								JSONArray aArray=contacts.getJSONArray("a");
								for(int j=0;j<aArray.length();j++){
									ages[j]=Integer.parseInt(aArray.getString(j));
								}
								JSONArray seArray=contacts.getJSONArray("se");
								for(int j=0;j<seArray.length();j++){
									sexes[j]=Integer.parseInt(seArray.getString(j));
								}
								JSONArray pArray=contacts.getJSONArray("p");
								for(int j=0;j<pArray.length();j++){
									ids[j]=Integer.parseInt(pArray.getString(j));
								}
								JSONArray lsArray=contacts.getJSONArray("ls");
								for(int j=0;j<lsArray.length();j++){
									lastseens[j]=lsArray.getString(j);
								}
								JSONArray uArray=contacts.getJSONArray("u");
								for(int j=0;j<uArray.length();j++){
									usernames[j]=uArray.getString(j);
								}
								JSONArray coArray=contacts.getJSONArray("co");
								for(int j=0;j<coArray.length();j++){
									countries[j]=coArray.getString(j);
								}
								JSONArray liArray=contacts.getJSONArray("li");
								for(int j=0;j<liArray.length();j++){
									livings[j]=liArray.getString(j);
								}
								// Each map repeats page-wide values (pgnb, nbPage and er "0") next
								// to the member fields, so readers can take status and page count
								// from any entry. For example, "longue" 3 with "nbPage" 7 gives
								// three maps, each with pgnb "3" and nbPage "7".
								for(int j=0;j<longueur;j++){
									HashMap<String, String> map=new HashMap<String, String>();
									map.put(TAG_LONGUEUR, ""+longueur);
									map.put(TAG_USER, usernames[j]);
									map.put(TAG_AGE, ""+ages[j]);
									map.put(TAG_COUNTRY, countries[j]);
									map.put("li", livings[j]);
									map.put(TAG_ID, ""+ids[j]);
									map.put(TAG_IDCHAT, ""+idchats[j]);
									map.put(TAG_LASTSEEN, lastseens[j]);
									map.put("nbPage", ""+nbPage2);
									map.put("er", "0");
									InfoList2.add(map);
								}
							}else if(longueur==1){
								int idchat=Integer.parseInt(contacts.getString("iv"));
								int id=Integer.parseInt(contacts.getString("p"));
								Integer.parseInt(contacts.getString("se"));
								int age=Integer.parseInt(contacts.getString("a"));
								String usern=contacts.getString("u");
								String country=contacts.getString("co");
								String living=contacts.getString("li");
								String lastseen=contacts.getString("ls");
								HashMap<String, String> map=new HashMap<String, String>();
								map.put(TAG_LONGUEUR, ""+longueur);
								map.put(TAG_USER, usern);
								map.put(TAG_AGE, ""+age);
								map.put(TAG_COUNTRY, country);
								map.put("li", living);
								map.put(TAG_ID, ""+id);
								map.put(TAG_IDCHAT, ""+idchat);
								map.put(TAG_LASTSEEN, lastseen);
								map.put("nbPage", ""+nbPage2);
								map.put("er", "0");
								InfoList2.add(map);
							}
						}else if(res==1){
							HashMap<String, String> map=new HashMap<String, String>();
							map.put("er", "50");
							InfoList2.add(map);
						}else{
							// Any other server code becomes 100, which dialogs show as dataerror.
							HashMap<String, String> map=new HashMap<String, String>();
							map.put("er", "100");
							InfoList2.add(map);
						}
					}
					// Reached for every parsed response; with code 0 and no results the list is
					// empty.
					return InfoList2;
				} catch (JSONException e) {
				}
				// Reached only after a JSONException, whether from a missing key or from a value
				// of the wrong JSON type.
				HashMap<String, String> map=new HashMap<String, String>();
				map.put("er", "500");
				InfoList2.add(map);
				return InfoList2;
			}
			// When UserFunctions.isreachible() is false no request is made and the single entry
			// carries code 600.
			HashMap<String, String> map=new HashMap<String, String>();
			map.put("er", "600");
			InfoList2.add(map);
			return InfoList2;
		}
		/**
		 * Loads the tapped member's profile through getInfoProfile and opens Profile with it; the
		 * three parameters are the member key, name and photo read from the grid cell.
		 */
		private class openprofile extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
			 @Override
			 protected void onPreExecute() {
				 progressBar1.setVisibility(View.VISIBLE);
			 }
			
			 
			 @Override
			 protected ArrayList<HashMap<String, String>> doInBackground(String... memb) {
				 ArrayList<HashMap<String, String>> mInfoList2 = null;
				
			
				 // Tries up to aessayer times. After each nonzero code it sleeps one second,
				 // including after the last try. The list returned is the last response, so if
				 // every try fails, the dialog reflects the final failure.
				 for(int i=0;i<userFunctions.aessayer;i++){
					 synchronized(this) { 
					 mInfoList2=userFunctions.getInfoProfile(getlangue,uid,iduser,memb[0],memb[1],memb[2]);
					 HashMap<String, String> hash=mInfoList2.get(0);
					 if(Integer.parseInt(hash.get("er"))!=0){
						 SystemClock.sleep(1000);
					 }else{
						 break;
					 }
					 }
				 }
					
	             return mInfoList2;
			 }

			 @Override
			 protected void onPostExecute(ArrayList<HashMap<String, String>> InfoList2) {
				 // The profile fields all come from the first map of the response.
				 HashMap<String, String> hash=InfoList2.get(0);
				 String er=hash.get("er");
				 if(Integer.parseInt(er)==0){
					
					 String ilotr=hash.get("ilotr");
					 String ulotr=hash.get("ulotr");
					 String photo=hash.get("photo");
					 String job=hash.get("job");
					 String lookingfor=hash.get("lookingfor");
					 String actualrel=hash.get("actualrel");
					 String annonce=hash.get("annonce");
					 String annonce2=hash.get("annonce2");
					 String registered=hash.get("registered");
					 String yeux=hash.get("yeux");
					 String cheuveux=hash.get("cheuveux");
					 String physique=hash.get("physique");
					 String demenage=hash.get("demenage");
					 String fumeur=hash.get("fumeur");
					 String aenfants=hash.get("aenfants");
					 String veuenfants=hash.get("veuenfants");
					 String religion=hash.get("religion");
					 String country=hash.get("country");
					 String age1=hash.get("age1");
					 String rating=hash.get("rating");
					 String lastseen=hash.get("lastseen");
					 // Profile receives the viewer's language and session values together with the
					 // member's fields, all as string extras.
					 Intent i=new Intent(getApplicationContext(),Profile.class);
					 i.putExtra("getlangue", getlangue);
					 i.putExtra("username", username);
					 i.putExtra("iduser", iduser);
					 i.putExtra("uid", uid);
					 
					 i.putExtra("ilotr", ilotr);
					 i.putExtra("ulotr", ulotr);
					 i.putExtra("photo", photo);
					 i.putExtra("job", job);
					 i.putExtra("lookingfor", lookingfor);
					 i.putExtra("actualrel", actualrel);
					 i.putExtra("annonce", annonce);
					 i.putExtra("annonce2", annonce2);
					 i.putExtra("registered", registered);
					 i.putExtra("yeux", yeux);
					 i.putExtra("cheuveux", cheuveux);
					 i.putExtra("physique", physique);
					 i.putExtra("demenage", demenage);
					 i.putExtra("fumeur", fumeur);
					 i.putExtra("aenfants", aenfants);
					 i.putExtra("veuenfants", veuenfants);
					 i.putExtra("religion", religion);
					 i.putExtra("country", country);
					 i.putExtra("age1", age1);
					 i.putExtra("rating", rating);
					 i.putExtra("lastseen", lastseen);
					 startActivity(i);
					 // The spinner is hidden only after Profile has been started, so it stays
					 // visible during the handover.
					 progressBar1.setVisibility(View.INVISIBLE); 
				 }else{
						
			    	  
					  AlertDialog.Builder builder = new AlertDialog.Builder(Searchlist.this);
					    builder.setIcon(R.drawable.next);
					    
					    // Codes 100, 500 and 50 come from the mapping in getSearchPage. Any other
					    // nonzero code falls back to the connection message.
					    if(Integer.parseInt(er)==100){
					        builder.setTitle("Error");
					        builder.setMessage(dataerror);
					     }else if(Integer.parseInt(er)==500){
					        builder.setTitle("INTERNET");
					        builder.setMessage(exception);
					    }else if(Integer.parseInt(er)==50){
					        builder.setTitle("INTERNET");
					        builder.setMessage(serverpb);
					    }else{
					    	builder.setTitle("INTERNET");
				   	        builder.setMessage(internetpb);
					    }
					      // OK only closes the dialog; the grid and page stay as they were.
					      builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface dialog, int id) {
					          dialog.dismiss();
					          
					        }
					      });

					     
					    AlertDialog alert = builder.create();
					    alert.show();
					   progressBar1.setVisibility(View.INVISIBLE);  	
					 }
			 }
		}

		/**
		 * Runs the unfiltered search through getInfoForSearch with uid, username, iduser and a
		 * page string, in that order. The search button and the offline path of fillthepage both
		 * start it for page 1.
		 */
		private class opensearch extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
			 @Override
			 protected void onPreExecute() {
			 }
			
			 
			 @Override
			 protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
				 ArrayList<HashMap<String, String>> InfoList = null;
				
			
				 for(int i=0;i<userFunctions.aessayer;i++){
					 synchronized(this) { 

					 InfoList=userFunctions.getInfoForSearch(getlangue,params[0],params[1],params[2],params[3]);	 
					 HashMap<String, String> hash=InfoList.get(0);
					 // Codes 0 and 100 end the loop at once; any other code is retried after one
					 // second until aessayer tries are used.
					 if(Integer.parseInt(hash.get("er"))!=0 && Integer.parseInt(hash.get("er"))!=100){
						 SystemClock.sleep(1000);
					 }else{
						 break;
					 }
				 }
				 }
				 
				
				
	             return InfoList;
			 }

			 @Override
			 protected void onPostExecute(ArrayList<HashMap<String, String>> InfoList) {
				 String er=InfoList.get(0).get("er");
				 
					if(Integer.parseInt(er)==0){
						
						// The grid now shows the first page of the unfiltered search.
						page=1;
						filtered=false;
						// The page count is read from the first entry, which getInfoForSearch must
						// fill on success.
						nbPage=Integer.parseInt(InfoList.get(0).get("nbPage"));
						lblName.setText(""+page);
						PopulateList2(InfoList);

							
					}else{
						
						AlertDialog.Builder builder = new AlertDialog.Builder(Searchlist.this);
					    builder.setIcon(R.drawable.next);
					    
					    if(Integer.parseInt(er)==100){
					        builder.setTitle("Error");
					        builder.setMessage(dataerror);
					     }else if(Integer.parseInt(er)==500){
					        builder.setTitle("INTERNET");
					        builder.setMessage(exception);
					    }else if(Integer.parseInt(er)==50){
					        builder.setTitle("INTERNET");
					        builder.setMessage(serverpb);
					    }else if(Integer.parseInt(er)==3){
					    	builder.setTitle("EMPTY FOLDER");
				   	        builder.setMessage(emptyfolder);
					    }else{
					    	builder.setTitle("INTERNET");
				   	        builder.setMessage(internetpb);
					    }
					      builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface dialog, int id) {
					          dialog.dismiss();
					          
					         
					          // After any failure dialog here is dismissed, including for codes
					          // 100 and 3, the internet icon switches to notconnected.
					          internet = findViewById(R.id.internet);
							    internet.setImageResource(R.drawable.notconnected);
					          
					        }
					      });

					     
					    AlertDialog alert = builder.create();
					    alert.show();
					 }
			 }
		}
		/**
		 * Loads the page currently held in the field page; the parameters passed to execute are
		 * not read. The request type follows filtered at the moment doInBackground runs.
		 */
		private class nextpage extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
			 @Override
			 protected void onPreExecute() {
				 progressBar1.setVisibility(View.VISIBLE);
			 }
			
			 
			 @Override
			 protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
				 ArrayList<HashMap<String, String>> InfoList2 = null;
				 if(filtered){
					 
					 for(int i=0;i<userFunctions.aessayer;i++){
						 synchronized(this) { 

							 // GetFilter receives the saved criteria in the order sex, minimum
							 // age, maximum age, country, city and photo, after the session values
							 // and the page string.
							 InfoList2=userFunctions.GetFilter(getlangue,uid,username,iduser,""+page,sexf,ageminf,agemf,countryf,cityf,photof);
							 HashMap<String, String> hash=InfoList2.get(0);
							 if(Integer.parseInt(hash.get("er"))!=0){
								 SystemClock.sleep(1000);
							 }else{
								 break;
							 }
						 }
					 }
					 
				 }else{
					
					 for(int i=0;i<userFunctions.aessayer;i++){
						 synchronized(this) { 

						 // The unfiltered path retries on any nonzero code, unlike opensearch,
						 // which also stops on 100.
						 InfoList2=userFunctions.getInfoForSearch(getlangue,uid,username,iduser,""+page);
						 HashMap<String, String> hash=InfoList2.get(0);
						 if(Integer.parseInt(hash.get("er"))!=0){
							 SystemClock.sleep(1000);
						 }else{
							 break;
						 }
						 }
					 }
					
				 }
				
				
	             return InfoList2;
			 }

			 @Override
			 protected void onPostExecute(ArrayList<HashMap<String, String>> InfoList2) {
				 // On success the page label and grid are rebuilt for the new page. On failure the
				 // field page goes back to the page the label and grid still show.
				 if(Integer.parseInt(InfoList2.get(0).get("er"))==0){
					 
					 internet = findViewById(R.id.internet);
					
			    	 
			    	  
			    	  lblName = findViewById(R.id.pgnb);
	                  
	                  
	                  // The label moves to the new page only after a successful load, which lets
	                  // the failure branch below rely on it.
	                  lblName.setText(""+page);
	                  
						
						
			    	      gridview.setAdapter(adapter);
						  // Each page gets a new LazyAdapter, and the click listener is set again
						  // so taps open profiles as they do on the first page.
						  adapter = new LazyAdapter(Searchlist.this, InfoList2,getlangue);
						  gridview.setAdapter(adapter);
						  gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								
								@Override
								public void onItemClick(AdapterView<?> arg0, View view, int arg2,
										long arg3) {
									TextView ilotr = view.findViewById(R.id.ilotr);
									String smember=ilotr.getText().toString();
									TextView usernamei = view.findViewById(R.id.usernamei);
									String username2 = usernamei.getText().toString();
									TextView photo = view.findViewById(R.id.photo);
									String photoo = photo.getText().toString();
									
							    	new openprofile().execute(smember,username2,photoo);
							
									
									
								}
							});
			    	         
			      }else{
			    	  
			    	  // For example, on page 2 pressing next sets page to 3. If the load fails the
			    	  // label still reads 2, so page returns to 2 and the next press asks for page
			    	  // 3 again.
			    	  page=Integer.parseInt(lblName.getText().toString());
			    	  AlertDialog.Builder builder = new AlertDialog.Builder(Searchlist.this);
					    builder.setIcon(R.drawable.next);
					    // Every failure code, whatever its value, shows the connection message
					    // here.
					    builder.setTitle("INTERNET");
					    builder.setMessage(internetpb);
					      builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface dialog, int id) {
					          dialog.dismiss();
					          
					        }
					      });

					     
					    AlertDialog alert = builder.create();
					    alert.show();
					    
			    	    
			      }
				 // The spinner is hidden on both the success and failure paths.
				 progressBar1.setVisibility(View.INVISIBLE);  
			 }
		}
		
		
/**
 * Adapter currently bound to the grid; each rebind replaces it.
 */
LazyAdapter adapter;
	 

    

/**
 * Shows the spinner and starts openmyprof, which opens the user's own profile.
 */
public void profileclicked(View view){
	 progressBar1.setVisibility(View.VISIBLE); 
	
 	new openmyprof().execute(iduser,username);
	 
	
}

/**
 * Always asks for page 1 of the unfiltered search; on success opensearch also clears the filtered
 * state.
 */
public void searchclicked(View view){
	
	
	   	
    new opensearch().execute(uid,username,iduser,"1");
							    		
			
		
	  
}

/**
 * Shows the spinner; openchat hides it again right after starting Chat.
 */
public void chatclicked(View view){
	 progressBar1.setVisibility(View.VISIBLE); 
	openchat();
}

/**
 * Opens the first page of the inbox, passing uid, username, iduser and "1" to openinbox.
 */
public void inboxclicked(View view){
	 progressBar1.setVisibility(View.VISIBLE); 
  	new openinbox().execute(uid,username,iduser,"1");

}

/**
 * Closes this screen and returns to the one below it in the task.
 */
public void goback(View view){
	
	finish();

}

/**
 * Unlike the menu's home action, this opens DashboardActivity without the itemsel extra.
 */
public void gohome(View view){
	Intent intent = new Intent(getApplicationContext(),DashboardActivity.class);
	startActivity(intent);
	finish();
}


/**
 * Starts Chat directly, with no network call, using request code 0 and FLAG_ACTIVITY_CLEAR_TOP.
 */
public void openchat(){

	Intent i = new Intent(getApplicationContext(),Chat.class);
	i.putExtra("mIsPremium",""+isPremium);
	i.putExtra("getlangue",getlangue);
	i.putExtra("username", username);
	i.putExtra("iduser", iduser);
	i.putExtra("uid", uid);
	
	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivityForResult(i, 0);
    progressBar1.setVisibility(View.INVISIBLE);
	
}
/**
 * Loads the user's own profile through getInfoMyProfile, which receives the language, uid and
 * iduser fields. On success it opens MyProfile; otherwise it shows a dialog.
 */
private class openmyprof extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
	
	 @Override
	 protected void onPreExecute() {
		 progressBar1.setVisibility(View.VISIBLE);
	 }
	
	 
	 @Override
	 protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
		 ArrayList<HashMap<String, String>> InfoList2 = null;
		
	
		 // Same retry rule as openprofile: up to aessayer tries, one second apart, stopping at
		 // code 0.
		 for(int i=0;i<userFunctions.aessayer;i++){
			 synchronized(this) { 
			 InfoList2=userFunctions.getInfoMyProfile(getlangue,uid,iduser);
			
			 if(Integer.parseInt(InfoList2.get(0).get("er"))!=0){
				 SystemClock.sleep(1000);
			 }else{
				 break;
			 }
		 }
		 }
			
             return InfoList2;
	 }

	
	 @Override
	 protected void onPostExecute(ArrayList<HashMap<String, String>> InfoList2) {
		 String er=InfoList2.get(0).get("er");
		 if(Integer.parseInt(er)==0){
			 
			 String photo=InfoList2.get(0).get("photo");
			 String email=InfoList2.get(0).get("email");
			 String job=InfoList2.get(0).get("job");
			 String lookingfor=InfoList2.get(0).get("lookingfor");
			 String actualrel=InfoList2.get(0).get("actualrel");
			 String annonce=InfoList2.get(0).get("annonce");
			 String registered=InfoList2.get(0).get("registered");
			 String yeux=InfoList2.get(0).get("yeux");
			 String cheuveux=InfoList2.get(0).get("cheuveux");
			 String physique=InfoList2.get(0).get("physique");
			 String demenage=InfoList2.get(0).get("demenage");
			 String fumeur=InfoList2.get(0).get("fumeur");
			 String aenfants=InfoList2.get(0).get("aenfants");
			 String veuenfants=InfoList2.get(0).get("veuenfants");
			 String religion=InfoList2.get(0).get("religion");
			 String country=InfoList2.get(0).get("country");
			 String age1=InfoList2.get(0).get("age1");
			 String rating=InfoList2.get(0).get("rating");
			 String livingin=InfoList2.get(0).get("livingin");
			 String livinginc=InfoList2.get(0).get("livinginc");
			 
			 // MyProfile receives the user's session values together with every profile field read
			 // from the first map, including email and both living-place values.
			 Intent i=new Intent(getApplicationContext(),MyProfile.class);
			 i.putExtra("username", username);
			 i.putExtra("iduser", iduser);
			 i.putExtra("uid", uid);
			 i.putExtra("email", email);
			 i.putExtra("photo", photo);
			 i.putExtra("livingin", livingin);
			 i.putExtra("livinginc", livinginc);
			 i.putExtra("job", job);
			 i.putExtra("lookingfor", lookingfor);
			 i.putExtra("actualrel", actualrel);
			 i.putExtra("annonce", annonce);
			 i.putExtra("registered", registered);
			 i.putExtra("yeux", yeux);
			 i.putExtra("cheuveux", cheuveux);
			 i.putExtra("physique", physique);
			 i.putExtra("demenage", demenage);
			 i.putExtra("fumeur", fumeur);
			 i.putExtra("aenfants", aenfants);
			 i.putExtra("veuenfants", veuenfants);
			 i.putExtra("religion", religion);
			 i.putExtra("country", country);
			 i.putExtra("age1", age1);
			 i.putExtra("rating", rating);
			 i.putExtra("getlangue", getlangue);
			 startActivity(i);
			 progressBar1.setVisibility(View.INVISIBLE); 
		 }else{
			 AlertDialog.Builder builder = new AlertDialog.Builder(Searchlist.this);
			    builder.setIcon(R.drawable.next);
			   
			    if(Integer.parseInt(er)==100){
			        builder.setTitle("Error");
			        builder.setMessage(dataerror);
			     }else if(Integer.parseInt(er)==500){
			        builder.setTitle("INTERNET");
			        builder.setMessage(exception);
			    }else if(Integer.parseInt(er)==50){
			        builder.setTitle("INTERNET");
			        builder.setMessage(serverpb);
			    }else{
			    	builder.setTitle("INTERNET");
		   	        builder.setMessage(internetpb);
			    }
			      builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int id) {
			          dialog.dismiss();
			          
			        }
			      });

			      // Only this dialog adds a cancel button; like OK, it just closes the dialog.
			      builder.setNegativeButton(cancel,new DialogInterface.OnClickListener() { 
			          @Override 
			          public void onClick(DialogInterface dialog, int id) { 
			              // if this button is clicked, just close 
			              // the dialog box and do nothing 
			              dialog.cancel(); 
			          } 
			      }); 
			     
			    AlertDialog alert = builder.create();
			    alert.show();
			   progressBar1.setVisibility(View.INVISIBLE);  	
			 }
		 
	 }
}
/**
 * Loads the first inbox page through GetInbox using the four parameters in order, then opens
 * Inboxlist with the whole list.
 */
private class openinbox extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
	
	 @Override
	 protected void onPreExecute() {
		 progressBar1.setVisibility(View.VISIBLE);
	 }
	
	 
	 @Override
	 protected ArrayList<HashMap<String, String>> doInBackground(String... inbinfo) {
		 ArrayList<HashMap<String, String>> InfoList = null;
		 
		 for(int i=0;i<userFunctions.aessayer;i++){
			 synchronized(this) { 
			 InfoList=userFunctions.GetInbox(inbinfo[0],inbinfo[1],inbinfo[2],inbinfo[3]);
			 HashMap<String, String> hash=InfoList.get(0);
			 // Codes 0 and 3 end the loop at once; any other code is retried after one second
			 // until aessayer tries are used.
			 if(Integer.parseInt(hash.get("er"))!=0 && Integer.parseInt(hash.get("er"))!=3){
				 SystemClock.sleep(1000);
			 }else{
				 break;
			 }
		 }
		 }
	
             return InfoList;
	 }

	
	 @Override
	 protected void onPostExecute(ArrayList<HashMap<String, String>> InfoList) {
		 HashMap<String, String> hash=InfoList.get(0);
		 // The code is parsed once here and then compared as an int in the branches below.
		 int er=Integer.parseInt(hash.get("er"));
		 
		 if(er==0){
			 String nbPage=hash.get("nbPage");
			 Intent sa = new Intent(getApplicationContext(),Inboxlist.class);
			 // Inboxlist receives the literal "0" for mIsPremium together with the page count and
			 // the full result list as contactList.
			 sa.putExtra("mIsPremium","0");
			 sa.putExtra("getlangue", getlangue);
			 sa.putExtra("username", username);
			 sa.putExtra("iduser", iduser);
			 sa.putExtra("uid", uid);
			 sa.putExtra("nbPage", nbPage);
			 sa.putExtra("contactList", InfoList);
			 sa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		     startActivityForResult(sa, 0);
		     progressBar1.setVisibility(View.INVISIBLE);
		 }else{
			 AlertDialog.Builder builder = new AlertDialog.Builder(Searchlist.this);
			    builder.setIcon(R.drawable.next);
			    
			    // Same code-to-message mapping as opensearch, including code 3 for an empty
			    // folder.
			    if(er==100){
			        builder.setTitle("Error");
			        builder.setMessage(dataerror);
			     }else if(er==500){
			        builder.setTitle("INTERNET");
			        builder.setMessage(exception);
			    }else if(er==50){
			        builder.setTitle("INTERNET");
			        builder.setMessage(serverpb);
			    }else if(er==3){
			    	builder.setTitle("EMPTY FOLDER");
		   	        builder.setMessage(emptyfolder);
			    }else{
			    	builder.setTitle("INTERNET");
		   	        builder.setMessage(internetpb);
			    }
			      builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int id) {
			          dialog.dismiss();
			          
			         
			       
			        }
			      });

			     
			    AlertDialog alert = builder.create();
			    alert.show();
			   progressBar1.setVisibility(View.INVISIBLE);
		 }
		 
	 }
}

    
}
