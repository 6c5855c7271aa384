/*
 * Shows a localized pitch for the Gold subscription with a button that opens the in-app purchase
 * screen, plus navigation to profile, search, chat, inbox, home and back. onCreate reads the
 * stored user row, picks every display and dialog string by language code and fills the two views.
 * The nested AsyncTask classes fetch data off the UI thread with a bounded retry, then either
 * start the next screen with the fetched rows as extras or show a localized error dialog. A
 * full-screen wait overlay is shown when a navigation starts and hidden when a task ends, at the
 * end of onCreate and in onResume. The tasks read the user fields and strings set in onCreate, so
 * they depend on onCreate having run first.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import library.DatabaseHandler;
import library.UserFunctions;

/**
 * Most fields are set once in onCreate and afterwards only read by the click handlers and by the
 * nested tasks, whose onPostExecute runs on the UI thread.
 */
public class InApp_intro extends Activity {
	/**
	 * Identity values copied from the stored user row, the language code that selects every
	 * localized string, and the site host used to build the terms link in the pitch.
	 */
	private String iduser,uid,username,getlangue,websiteURL;
	/**
	 * Localized subscription texts set by the language branch in onCreate; inapptext and
	 * purchasebutton are written into the two views once the branch ends.
	 */
	private String alreadymember,purchasebutton,inapptext;
	DatabaseHandler dbHandler;
	String[]  user;
	/**
	 * Localized dialog buttons and messages; the error branches in the tasks choose among them by
	 * the server's er code.
	 */
	String cancel,yes,no,pleasewaitc,serverpb,exception,emptyfolder,internetpb,ok,dataerror;
	UserFunctions userFunctions;
	/**
	 * Premium flag forwarded as a string extra to Chat and Inboxlist; it stays "0" because nothing
	 * in the class assigns it again.
	 */
	String mIsPremium="0";
	/**
	 * Full-screen overlay shown while a navigation loads; only setWaitScreen changes its
	 * visibility.
	 */
	private RelativeLayout mScreenWait;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below, or they return null.
		setContentView(R.layout.inappintro);
		
		// Built with the application context rather than the activity, so the handler does not
		// keep this activity alive.
		dbHandler = new DatabaseHandler(getApplicationContext());
		userFunctions = new UserFunctions();
		// The user row is read by position: 0 username, 1 uid, 2 iduser, 3 language code. A row
		// with fewer than four entries throws ArrayIndexOutOfBoundsException here.
		user=dbHandler.getUserDetails();
		username = user[0];uid=user[1];iduser=user[2];getlangue=user[3];
		// The host resource is read before the branch because every pitch embeds it in its terms
		// link.
		websiteURL=getString(R.string.inURL);
		// The overlay view is looked up once and kept, so setWaitScreen can toggle it without
		// repeating the lookup.
		mScreenWait=findViewById(R.id.screen_wait);
		// The language code picks one of seven branches. Any other code falls to the English
		// branch, and a null code makes equals throw NullPointerException.
		if(getlangue.equals("fr")){
			emptyfolder=getString(R.string.emptyfolder_fr);cancel=getString(R.string.cancel_fr);yes=getString(R.string.yes_fr);no=getString(R.string.no_fr);
			pleasewaitc=getString(R.string.pleasewait_content_fr);serverpb=getString(R.string.serverpb_fr);exception=getString(R.string.exception_fr);
			internetpb=getString(R.string.internetpb_fr);ok=getString(R.string.ok_fr);dataerror=getString(R.string.dataerror_fr);
			alreadymember="Vous avez déjà un abonnement valide, vous ne pouvez pas le renouveler avant sa date d'expiration. Cependant, vous pouvez toujours l'annuler depuis votre compte Google.";
			// The terms link at the end is built from the inURL resource and the language code, so
			// a user with code "fr" is sent to the "/fr/termsofuse" path on that host.
			inapptext="Le compte Gold vous offre plusieurs avantages, dont:\n\n"+
	        		"1. Messages et options illimitées\n"+
	        		"2. Votre compte pourra être utilisé avec toutes les connections internet sans être automatiquement banni à cause d'un blacklistage\n"+
	        		"3. Votre compte pourra être utilisé depuis tous les pays sans se soucier d'un blacklistage\n"+
	        		"4. Vous pourrez utiliser des connections internet privées ou cachée et des VPNs\n"+
	        		"5. Site rapide, sécurisé et sans publicité (pour le site web)\n"+
	        		"6. Vous aurez aussi plusieurs avantages dont les autres profils ne possèdent pas\n"+
	        		"7. Un badge Gold valorisant votre profil\n"+
	        		"8. Vous aurez une aide précieuse sur chaque profil pour savoir s'il est de confiance\n"+
	        		"9. Diffusion de publicités très limitées\n"+
	        		"10. Ainsi que d'autres avantages intéressants\n\n"+
	        		"PS: Votre paiement ne vous donnera pas le droit de désobéir à nos termes et conditions. Toutes nos conditions seront appliquées et votre profil peut être banni si vous ne les respectez pas, aucun remboursement ne sera alors fait. Veuillez lire attentivement nos termes et conditions du site sur ce lien: "+
	        		"https://www."+websiteURL+"/"+getlangue+"/termsofuse";
			purchasebutton="S'abonner";
		}else if(getlangue.equals("it")){
			emptyfolder=getString(R.string.emptyfolder_it);cancel=getString(R.string.cancel_it);yes=getString(R.string.yes_it);no=getString(R.string.no_it);
			pleasewaitc=getString(R.string.pleasewait_content_it);serverpb=getString(R.string.serverpb_it);exception=getString(R.string.exception_it);
			internetpb=getString(R.string.internetpb_it);ok=getString(R.string.ok_it);dataerror=getString(R.string.dataerror_it);
			alreadymember="Hai già un abbonamento valido, non puoi rinnovarlo prima della data di scadenza. Tuttavia, puoi sempre annullarlo dal tuo account Google.";
			inapptext="L'account Gold offre numerosi vantaggi, tra cui:\n\n"+
	        		"1. Messaggi illimitati e opzioni\n"+
	        		"2. Il tuo account può essere utilizzato con tutte le connessioni Internet senza essere automaticamente bannato a causa di una lista nera\n"+
	        		"3. Il tuo account può essere utilizzato da qualsiasi paese senza preoccuparti della lista nera\n"+
	        		"4. Puoi utilizzare connessioni Internet private o nascoste e VPN\n"+
	        		"5. Sito veloce, sicuro e senza pubblicità (per il sito Web)\n"+
	        		"6. Avrai anche diversi vantaggi che altri profili non hanno\n"+
	        		"7. Un badge Gold che valorizza il tuo profilo\n"+
	        		"8. Avrai un valido aiuto su ciascun profilo per sapere se è affidabile\n"+
	        		"9. E altri vantaggi interessanti\n\n"+
	        		"PS: Il tuo pagamento non ti darà il diritto di disobbedire ai nostri termini e condizioni. Verranno applicate tutte le nostre condizioni e il tuo profilo potrebbe essere vietato se non le rispetti, non verrà effettuato alcun rimborso. Ti preghiamo di leggere attentamente i nostri termini e condizioni del sito su questo link: "+
	        		"https://www."+websiteURL+"/"+getlangue+"/termsofuse";
			purchasebutton="Iscriviti";
		} else if(getlangue.equals("es")){
			emptyfolder=getString(R.string.emptyfolder_es);cancel=getString(R.string.cancel_es);yes=getString(R.string.yes_es);no=getString(R.string.no_es);
			pleasewaitc=getString(R.string.pleasewait_content_es);serverpb=getString(R.string.serverpb_es);exception=getString(R.string.exception_es);
			internetpb=getString(R.string.internetpb_es);ok=getString(R.string.ok_es);dataerror=getString(R.string.dataerror_es);
			alreadymember="Ya tiene una suscripción válida, no puede renovarla antes de su fecha de vencimiento. Sin embargo, siempre puede cancelarla desde su cuenta de Google";
			inapptext="La cuenta Gold le ofrece varias ventajas, que incluyen:\n\n"+
	        		"1. Mensajes y opciones ilimitados\n"+
	        		"2. Su cuenta se puede usar con todas las conexiones a Internet sin que sea automáticamente bloqueada debido a una lista negra\n"+
	        		"3. Su cuenta se puede usar desde cualquier país sin preocuparse por las listas negras\n"+
	        		"4. Puede usar conexiones de Internet privadas o ocultas y VPN\n"+
	        		"5. Sitio rápido, seguro y sin publicidad (para el sitio web)\n"+
	        		"6. También tendrá varios beneficios que otros perfiles no tienen\n"+
	        		"7. Una insignia de oro que valora tu perfil\n"+
	        		"8. Tendrá una valiosa ayuda en cada perfil para saber si es confiable\n"+
	        		"9. Y otras ventajas interesantes\n\n"+
	        		"PD: Su pago no le dará el derecho de desobedecer nuestros términos y condiciones. Se aplicarán todas nuestras condiciones y su perfil puede ser prohibido si no las respeta, no se realizará ningún reembolso. Lea detenidamente nuestros términos y condiciones del sitio en este enlace: "+
	        		"https://www."+websiteURL+"/"+getlangue+"/termsofuse";
			purchasebutton="Suscribirse";
		} else if(getlangue.equals("pt")){
			// Portuguese keeps its own pitch and button text but takes its dialog strings from the
			// _en resources, as the nl branch and the fallback branch also do.
			emptyfolder=getString(R.string.emptyfolder_en);cancel=getString(R.string.cancel_en);yes=getString(R.string.yes_en);no=getString(R.string.no_en);
			pleasewaitc=getString(R.string.pleasewait_content_en);serverpb=getString(R.string.serverpb_en);exception=getString(R.string.exception_en);
			internetpb=getString(R.string.internetpb_en);ok=getString(R.string.ok_en);dataerror=getString(R.string.dataerror_en);
			alreadymember="Você já tem uma assinatura válida, não pode renová-la antes da data de vencimento. No entanto, você sempre pode cancelá-la da sua conta do Google.";
			inapptext="A conta Gold oferece várias vantagens, incluindo:\n\n"+
	        		"1. Mensagens e opções ilimitadas\n"+
	        		"2. Sua conta pode ser usada com todas as conexões à Internet sem ser automaticamente banida devido a uma lista negra\n"+
	        		"3. Sua conta pode ser usada em qualquer país sem se preocupar com a lista negra\n"+
	        		"4. Você pode usar conexões à Internet privadas ou ocultas e VPNs\n"+
	        		"5. Site rápido, seguro e sem anúncios (para o site)\n"+
	        		"6. Você também terá vários benefícios que outros perfis não têm\n"+
	        		"7. Um selo ouro avaliando seu perfil\n"+
	        		"8. Você terá uma ajuda valiosa em cada perfil para saber se é confiável\n"+
	        		"9. E outras vantagens interessantes\n\n"+
	        		"PS: Seu pagamento não lhe dará o direito de desobedecer aos nossos termos e condições. Todas as nossas condições serão aplicadas e seu perfil poderá ser banido se você não as respeitar, nenhum reembolso será feito. Leia com atenção nossos termos e condições do site neste link: "+
	        		"https://www."+websiteURL+"/"+getlangue+"/termsofuse";
			purchasebutton="Inscrever-se";
		} else if(getlangue.equals("de")){
			emptyfolder=getString(R.string.emptyfolder_de);cancel=getString(R.string.cancel_de);yes=getString(R.string.yes_de);no=getString(R.string.no_de);
			pleasewaitc=getString(R.string.pleasewait_content_de);serverpb=getString(R.string.serverpb_de);exception=getString(R.string.exception_de);
			internetpb=getString(R.string.internetpb_de);ok=getString(R.string.ok_de);dataerror=getString(R.string.dataerror_de);
			alreadymember="Sie haben bereits ein gültiges Abonnement. Sie können es nicht vor dem Ablaufdatum verlängern. Sie können es jedoch jederzeit über Ihr Google-Konto kündigen.";
			inapptext="Das Gold-Konto bietet Ihnen mehrere Vorteile, darunter:\n\n"+
	        		"1. Unbegrenzte Anzahl von Nachrichten und Optionen\n"+
	        		"2. Ihr Konto kann mit allen Internetverbindungen verwendet werden, ohne dass es aufgrund einer schwarzen Liste automatisch gesperrt wird\n"+
	        		"3. Ihr Konto kann von jedem Land aus verwendet werden, ohne sich Gedanken über die schwarze Liste machen zu müssen\n"+
	        		"4. Sie können private oder versteckte Internetverbindungen und VPNs verwenden\n"+
	        		"5. Schnelle, sichere und werbefreie Website (für die Website)\n"+
	        		"6. Sie haben auch mehrere Vorteile, die andere Profile nicht haben\n"+
	        		"7. Ein Goldabzeichen, das Ihr Profil bewertet\n"+
	        		"8. Sie haben wertvolle Hilfe für jedes Profil, um festzustellen, ob es vertrauenswürdig ist\n"+
	        		"9. Und andere interessante Vorteile\n\n"+
	        		"PS: Ihre Zahlung gibt Ihnen nicht das Recht, gegen unsere Allgemeinen Geschäftsbedingungen zu verstoßen. Alle unsere Bedingungen werden angewendet und Ihr Profil kann gesperrt werden, wenn Sie sie nicht respektieren. Es erfolgt keine Rückerstattung. Bitte lesen Sie unsere Allgemeinen Geschäftsbedingungen sorgfältig durch der Website unter diesem Link: "+
	        		"https://www."+websiteURL+"/"+getlangue+"/termsofuse";
			purchasebutton="Abonnieren";
		} else if(getlangue.equals("nl")){
			emptyfolder=getString(R.string.emptyfolder_en);cancel=getString(R.string.cancel_en);yes=getString(R.string.yes_en);no=getString(R.string.no_en);
			pleasewaitc=getString(R.string.pleasewait_content_en);serverpb=getString(R.string.serverpb_en);exception=getString(R.string.exception_en);
			internetpb=getString(R.string.internetpb_en);ok=getString(R.string.ok_en);dataerror=getString(R.string.dataerror_en);
			alreadymember="Je hebt al een geldig abonnement, je kunt het niet verlengen voor de vervaldatum. Je kunt het echter altijd annuleren via je Google-account.";
			inapptext="Het Gold-account biedt u verschillende voordelen, waaronder:\n\n"+
	        		"1. Onbeperkte berichten en opties\n"+
	        		"2. Uw account kan worden gebruikt met alle internetverbindingen zonder automatisch te worden verbannen vanwege een zwarte lijst\n"+
	        		"3. Uw account kan vanuit elk land worden gebruikt zonder u zorgen te maken over zwarte lijsten\n"+
	        		"4. U kunt privé- of verborgen internetverbindingen en VPN's gebruiken\n"+
	        		"5. Snelle, veilige en advertentievrije site (voor de website)\n"+
	        		"6. U heeft ook verschillende voordelen die andere profielen niet hebben\n"+
	        		"7. Een gouden badge die uw profiel waardeert\n"+
	        		"8. U krijgt bij elk profiel waardevolle hulp om te weten of het vertrouwd is\n"+
	        		"9. En andere interessante voordelen\n\n"+
	        		"PS: uw betaling geeft u niet het recht om onze algemene voorwaarden te negeren. Al onze voorwaarden zullen worden toegepast en uw profiel kan worden verbannen als u ze niet respecteert, er zal geen terugbetaling plaatsvinden. Lees onze algemene voorwaarden zorgvuldig door van de site op deze link: "+
	        		"https://www."+websiteURL+"/"+getlangue+"/termsofuse";
			purchasebutton="Abonneren";
		} else if(getlangue.equals("ar")){
			emptyfolder=getString(R.string.emptyfolder_ar);cancel=getString(R.string.cancel_ar);yes=getString(R.string.yes_ar);no=getString(R.string.no_ar);
			pleasewaitc=getString(R.string.pleasewait_content_ar);serverpb=getString(R.string.serverpb_ar);exception=getString(R.string.exception_ar);
			internetpb=getString(R.string.internetpb_ar); ok=getString(R.string.ok_ar);dataerror=getString(R.string.dataerror_ar);
			alreadymember="لديك بالفعل اشتراك صالح ، لا يمكنك تجديده قبل تاريخ انتهاء صلاحيته. ومع ذلك ، يمكنك دائمًا إلغاؤه من حساب Google الخاص بك.";
			inapptext="يقدم لك الحساب الذهبي العديد من المزايا ، بما في ذلك:\n\n"+
	        		"1. رسائل وخيارات غير محدودة\n"+
	        		"2. يمكن استخدام حسابك مع جميع اتصالات الإنترنت دون أن يتم حظره تلقائيًا بسبب القائمة السوداء\n"+
	        		"3. يمكن استخدام حسابك من أي بلد دون القلق بشأن القائمة السوداء\n"+
	        		"4. يمكنك استخدام اتصالات الإنترنت الخاصة أو المخفية والشبكات الافتراضية الخاصة\n"+
	        		"5. موقع سريع وآمن وخالي من الإعلانات (لموقع الويب)\n"+
	        		"6. ستحصل أيضًا على العديد من الفوائد التي لا تمتلكها الملفات الشخصية الأخرى\n"+
	        		"7. شارة ذهبية تثمن ملفك الشخصي\n"+
	        		"8. سيكون لديك مساعدة قيمة في كل ملف تعريف لمعرفة ما إذا كان موثوقًا به\n"+
	        		"9. توزيع إعلانات محدود للغاية\n"+
	        		"9. ومزايا أخرى مثيرة للاهتمام\n\n"+
	        		"ملاحظة: لن تمنحك دفعتك الحق في عدم الامتثال لأحكامنا وشروطنا. سيتم تطبيق جميع شروطنا وقد يتم حظر ملفك الشخصي إذا لم تحترمها ، فلن يتم استرداد أي أموال. يرجى قراءة الشروط والأحكام بعناية الموقع على هذا الرابط: "+
	        		"https://www."+websiteURL+"/"+getlangue+"/termsofuse";
			purchasebutton="اشتراك";
		}else{
			emptyfolder=getString(R.string.emptyfolder_en);cancel=getString(R.string.cancel_en);yes=getString(R.string.yes_en);no=getString(R.string.no_en);
			pleasewaitc=getString(R.string.pleasewait_content_en);serverpb=getString(R.string.serverpb_en);exception=getString(R.string.exception_en);
			internetpb=getString(R.string.internetpb_en);ok=getString(R.string.ok_en);dataerror=getString(R.string.dataerror_en);
			alreadymember="You already have a valid subscription, you cannot renew it before its expiration date. However, you can always cancel it from your Google account.";
			inapptext="The Gold account offers you several advantages, including:\n\n"+
	        		"1. Unlimited messages and options\n"+
	        		"2. Your account can be used with all internet connections without being automatically banned because of a blacklisting\n"+
	        		"3. Your account can be used from any country without worrying about blacklisting\n"+
	        		"4. You can use private or hidden internet connections and VPNs\n"+
	        		"5. Fast, secure and ad-free site (for the website)\n"+
	        		"6. You will also have several benefits that other profiles do not have\n"+
	        		"7. A Gold badge valuing your profile\n"+
	        		"8. You will have valuable help on each profile to know if it is trusted\n"+
	        		"9. Very limited advertising distribution\n"+
	        		"10. And other interesting advantages\n\n"+
	        		"PS: Your payment will not give you the right to disobey our terms and conditions. All our conditions will be applied and your profile may be banned if you do not respect them, no refund will be made."+
	        		"Please read carefully our terms and conditions of the site on this link: "+
	        		"https://www."+websiteURL+"/"+getlangue+"/termsofuse";
			purchasebutton="Subscribe";
		}
		((TextView) findViewById(R.id.free_or_premium)).setText(inapptext);
		((Button) findViewById(R.id.button_purchase)).setText(purchasebutton);
	
		// Purchase opens Inapp with the language and the three identity values. This activity
		// stays on the back stack, so leaving Inapp returns here.
		findViewById(R.id.button_purchase).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Inapp.class);
                i.putExtra("getlangue",getlangue);
                i.putExtra("username",username);i.putExtra("uid",uid);
                i.putExtra("iduser",iduser);
                startActivity(i);
				}});
		
		// Hides the overlay at start so the pitch is visible whatever visibility the layout gives
		// it.
		setWaitScreen(false);
	}
	/**
	 * The only place the overlay is toggled: VISIBLE while loading, GONE otherwise, so a hidden
	 * overlay also takes no layout space.
	 */
	private void setWaitScreen(boolean set) {
		mScreenWait.setVisibility(set ? View.VISIBLE : View.GONE);
	}
	@Override
	public void onResume() {
		super.onResume();
		// back from a screen opened without a task, such as Chat
		setWaitScreen(false);
	}

	@Override
	protected void onPause() {
		// This hook and the two below only delegate to the superclass; no state is saved or
		// released and no running task is touched.
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
    
    /**
     * The public (View) signature is what a layout onClick attribute needs. It shows the overlay,
     * then loads the user's own profile before MyProfile opens.
     */
    public void profileclicked(View v) {
    	setWaitScreen(true);
		// A new task is created on each tap because an AsyncTask instance can be executed only
		// once; a second execute on the same instance throws.
		new openmyprof().execute(iduser,username);
		}
    
    public void searchclicked(View v) {
    	setWaitScreen(true);
		// The fourth argument "1" reaches getInfoForSearch unchanged as its last argument.
		new opensearch().execute(uid,username,iduser,"1");
    }
    /**
     * Chat needs no preload, so the overlay shown here stays up while Chat opens; onResume hides it.
     */
    public void chatclicked(View v) {
    	setWaitScreen(true);
    	openchat();
		}
    
    public void inboxclicked(View v) {
    	setWaitScreen(true);
		// The four arguments are forwarded to GetInbox in this order: uid, username, iduser, "1".
		new openinbox().execute(uid,username,iduser,"1");
	}
     public void goback(View v) {
    	// Only finishes this activity, so the user returns to whatever screen sits below it in the
    	// task.
    	finish();
 	}
    public void gohome(View v) {
    	// Starts the dashboard and then finishes, so pressing back from the dashboard does not
    	// return here.
    	Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
		startActivity(i);
		 finish();
	}
	public void openchat() {
		// Chat opens with no network call before it, which is why no task is involved here.
		Intent i = new Intent(getApplicationContext(), Chat.class);
		   i.putExtra("mIsPremium", mIsPremium);
	    	i.putExtra("getlangue", getlangue);
	    	i.putExtra("username", username);i.putExtra("iduser", iduser);i.putExtra("uid", uid);
	    	// CLEAR_TOP reuses a Chat already in the task by clearing the activities above it.
	    	// Request code 0 is used for every screen this class starts for a result.
	    	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivityForResult(i, 0);
	}
   /*
    * Async Task to get list of contacts
    * */
private class openinbox extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(String... strings) {
    	ArrayList<HashMap<String, String>> myresult1 = null;
    	// Makes up to userFunctions.aessayer attempts. Codes 0 (success) and 3 (empty folder) are
    	// final answers and stop the loop; any other code is retried after a one-second pause.
    	// Example: with a limit of 3 and every call returning 50, three calls are made and three
    	// one-second sleeps run, one of them after the last call, and the last result is returned.
    	for(int i=0;i<userFunctions.aessayer;i++){
    	 // The lock is this task object, so separate task instances do not wait on each other.
    	 synchronized(this){
		myresult1 = userFunctions.GetInbox(strings[0],strings[1],strings[2],strings[3]);// call the local function with strings to retrieve data
		// Row 0 carries the status in its er key; a missing or non-numeric er makes parseInt throw
		// NumberFormatException.
		HashMap<String, String> status=myresult1.get(0);
		//check for poor connection error code
		if (Integer.parseInt(status.get("er")) == 0 ||Integer.parseInt(status.get("er")) == 3){
			break;
		}else{
			SystemClock.sleep(1000);
		}
    	 }
    	}
    	return myresult1;
    }

    @Override
    protected void onPreExecute() {
    	// Shows the overlay again; the click handler has already done so, so this only matters if
    	// the task is started from somewhere else.
    	setWaitScreen(true);
    }

    @Override
    protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
    	// Runs on the UI thread with the list from the last attempt; row 0 is the status row.
    	HashMap<String, String> row=result.get(0);
    	int er = Integer.parseInt(row.get("er"));
    	if (er == 0) {
    	// nbPage is sent as its own extra, while the whole list, status row included, goes as a
    	// Serializable extra, since ArrayList and HashMap both implement Serializable.
    	String nbPage=row.get("nbPage");
         Intent i = new Intent(getApplicationContext(), Inboxlist.class);
         i.putExtra("mIsPremium", mIsPremium);
         i.putExtra("getlangue", getlangue);i.putExtra("username", username);
         i.putExtra("iduser", iduser);i.putExtra("uid", uid);
         i.putExtra("nbPage", nbPage);
         i.putExtra("contactList",result);
        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivityForResult(i, 0);
        	// The overlay is cleared after the start call so the screen is usable again when the
        	// user comes back.
        	setWaitScreen(false);
    	}else{
    		final AlertDialog.Builder builder = new AlertDialog.Builder(InApp_intro.this);
    		builder.setIcon(R.drawable.next);
    		// Maps the error code to a message: 100 data error, 500 exception text, 50 server
    		// problem, 3 empty folder, any other code the generic internet message. The titles are
    		// fixed English text in every language.
    		if (er == 100) {
    			builder.setTitle("Error");
   				 builder.setMessage(dataerror);
   			}else if (er == 500) {
   				builder.setTitle("INTERNET");
   				builder.setMessage(exception);
      		 }else if (er == 50) {
    				builder.setTitle("INTERNET");
      				 builder.setMessage(serverpb);
      		 }else if (er == 3) {
    				builder.setTitle("EMPTY FOLDER");
      				 builder.setMessage(emptyfolder);
      		 }else{
      				builder.setTitle("INTERNET");
				builder.setMessage(internetpb);
      		 }
		   		// add a button
		        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
		        	public void onClick(DialogInterface arg0, int arg1) {}
		        });
		        builder.show();
				// Hidden right after show, so the screen behind is ready as soon as the dialog is
				// closed.
				setWaitScreen(false);
     	}
    }
} 
/**
 * Follows the same retry-then-navigate flow as the inbox task, but fetches and opens the search
 * list.
 */
private class opensearch extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(String... strings) {
   	 ArrayList<HashMap<String, String>> myresult=null;
	    // Here codes 0 and 100 stop the retries. Code 3 is retried like a connection error,
	    // although the dialog below still has a message for it.
	    for(int i=0;i<userFunctions.aessayer;i++){
   	 synchronized(this){
   		// call the local function with strings to retrieve data
		myresult = userFunctions.getInfoForSearch(getlangue,strings[0],strings[1],strings[2],strings[3]);
		HashMap<String, String> status=myresult.get(0);
		//check for poor connection error code
		if (Integer.parseInt(status.get("er")) == 0 ||Integer.parseInt(status.get("er")) == 100){
			break;
		}else{
			SystemClock.sleep(1000);
		}
   	 }
   	}
    	return myresult;
    }

    @Override
    protected void onPreExecute() {
    	setWaitScreen(true);
    }

    @Override
    protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
    	String er = result.get(0).get("er");
    	if (Integer.parseInt(er) == 0) {
    	String nbPage=result.get(0).get("nbPage");
         Intent i = new Intent(getApplicationContext(), Searchlist.class);
         // Search results open with filtered set to "0", plus the same identity, page-count and
         // full-list extras the inbox sends, but without the premium flag.
         i.putExtra("filtered","0");
         i.putExtra("username", username);i.putExtra("iduser", iduser);i.putExtra("uid", uid);
        	i.putExtra("getlangue", getlangue);
        	i.putExtra("nbPage", nbPage);
        	i.putExtra("contactList", result);
        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivityForResult(i, 0);
        	setWaitScreen(false);
    	}else{
    		final AlertDialog.Builder builder = new AlertDialog.Builder(InApp_intro.this);
    		builder.setIcon(R.drawable.next);
    		// Parses er again for each comparison; the code-to-message mapping is the same as in
    		// the inbox task.
    		if (Integer.parseInt(er) == 100) {
			builder.setTitle("Error");
   				 builder.setMessage(dataerror);
   			}else if (Integer.parseInt(er) == 500) {
   				builder.setTitle("INTERNET");
   				builder.setMessage(exception);
      		 }else if (Integer.parseInt(er) == 50) {
				builder.setTitle("INTERNET");
      				 builder.setMessage(serverpb);
      		 }else if (Integer.parseInt(er) == 3) {
				builder.setTitle("EMPTY FOLDER");
      				 builder.setMessage(emptyfolder);
      		 }else{
      				builder.setTitle("INTERNET");
				builder.setMessage(internetpb);
      		 }
		   		// add a button
		        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
		        	public void onClick(DialogInterface arg0, int arg1) {}
		        });
		        builder.show();
		        setWaitScreen(false);
     	}
    }
} 
/**
 * Loads the signed-in user's own profile and passes each field to MyProfile as a separate string
 * extra.
 */
private class openmyprof extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(String... strings) {
    	ArrayList<HashMap<String, String>> myresult=null;
	    // Only code 0 ends the loop early, so 100, 50, 500 and every other code use the full
	    // attempt budget, with a one-second pause after each attempt.
	    for(int i=0;i<userFunctions.aessayer;i++){
   	 synchronized(this){
   		 // The request is built only from the getlangue, uid and iduser fields; the execute
   		 // arguments are not read.
   		 myresult = userFunctions.getInfoMyProfile(getlangue,uid,iduser);// call the local function with strings to retrieve data
			HashMap<String, String> status=myresult.get(0);
			//check for poor connection error code
			if (Integer.parseInt(status.get("er")) == 0) {
				break;
			}else{
				SystemClock.sleep(1000);
			}
   	 }
   	}
    	return myresult;
    }
    
    @Override
    protected void onPreExecute() {
    	setWaitScreen(true);
    }

    @Override
    protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
    	HashMap<String, String> row=result.get(0);
    	String er = row.get("er");
    	if (Integer.parseInt(er) == 0) {
    	// Every field comes from row 0 alone. A key missing from the row yields null, which is
    	// stored as a null extra.
    	String photo=row.get("photo");
    	String email=row.get("email");
    	String job=row.get("job");
    	String lookingfor=row.get("lookingfor");
    	String actualrel=row.get("actualrel");
    	String annonce=row.get("annonce");
    	String annonce2=row.get("annonce2");
    	String registered=row.get("registered");
    	String yeux=row.get("yeux");
    	String cheuveux=row.get("cheuveux");
    	String physique=row.get("physique");
    	String demenage=row.get("demenage");
    	String fumeur=row.get("fumeur");
    	String aenfants=row.get("aenfants");
    	String veuenfants=row.get("veuenfants");
    	String religion=row.get("religion");
    	String country=row.get("country");
    	String age1=row.get("age1");
    	String rating=row.get("rating");
    	String livingin=row.get("livingin");
    	String livinginc=row.get("livinginc");
         
         Intent i = new Intent(getApplicationContext(), MyProfile.class);
         i.putExtra("username", username);i.putExtra("iduser", iduser);i.putExtra("uid", uid);
         i.putExtra("email", email);i.putExtra("photo", photo);
         i.putExtra("livingin", livingin);i.putExtra("livinginc", livinginc);
         i.putExtra("job", job);i.putExtra("lookingfor", lookingfor);i.putExtra("actualrel", actualrel);
         i.putExtra("annonce", annonce);i.putExtra("annonce2", annonce2);
         i.putExtra("registered", registered);i.putExtra("yeux", yeux);i.putExtra("cheuveux", cheuveux);
         i.putExtra("physique", physique);i.putExtra("demenage", demenage);i.putExtra("fumeur", fumeur);
         i.putExtra("aenfants", aenfants);i.putExtra("veuenfants", veuenfants);i.putExtra("religion", religion);
         i.putExtra("country", country);i.putExtra("age1", age1);i.putExtra("rating", rating);
        	i.putExtra("getlangue", getlangue);
            // Started with startActivity, not for a result and without CLEAR_TOP, unlike the inbox
            // and search screens.
            startActivity(i);
    		setWaitScreen(false);
    	}else{
    		final AlertDialog.Builder builder = new AlertDialog.Builder(InApp_intro.this);
    		builder.setIcon(R.drawable.next);
    		// There is no branch for code 3 here; it falls to the generic internet message.
    		if (Integer.parseInt(er) == 100) {
    			builder.setTitle("Error");
   				 builder.setMessage(dataerror);
   			}else if (Integer.parseInt(er) == 500) {
   				builder.setTitle("INTERNET");
   				builder.setMessage(exception);
      		 }else if (Integer.parseInt(er) == 50) {
    				builder.setTitle("INTERNET");
      				 builder.setMessage(serverpb);
      		 }else{
      				builder.setTitle("INTERNET");
				builder.setMessage(internetpb);
      		 }
		   		// add a button
		        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
		        	public void onClick(DialogInterface arg0, int arg1) {}
		        });
		        // Adds a cancel button that, like OK, only dismisses the dialog.
		        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
		        	public void onClick(DialogInterface arg0, int arg1) {}
		        });
		        builder.create();
		        builder.show();
		        setWaitScreen(false);
     	}
    }
}
/**
 * Loads another member's profile from three execute arguments and opens Profile, using the same
 * retry rule as the search task.
 */
private class openprofile extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
	
    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(String... strings) {
    	ArrayList<HashMap<String, String>> myresult=null;
	    for(int i=0;i<userFunctions.aessayer;i++){
   	 synchronized(this){
		// call the local function with strings to retrieve data
		myresult = userFunctions.getInfoProfile(getlangue,uid,iduser,strings[0],strings[1],strings[2]);
		HashMap<String, String> status=myresult.get(0);
		//check for poor connection error code
		if (Integer.parseInt(status.get("er")) == 0 ||Integer.parseInt(status.get("er")) == 100){
			break;
		}else{
			SystemClock.sleep(1000);
		}
   	 }
   	}
    	return myresult;
    }

    @Override
    protected void onPreExecute() {
    	setWaitScreen(true);
    }

    @Override
    protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
    	HashMap<String, String> row=result.get(0);
    	String er = row.get("er");
    	if (Integer.parseInt(er) == 0) {
    	
    	// ilotr, ulotr and lastseen are extras only this task sends. The other fields match the
    	// MyProfile set, minus email and the two living-in fields.
    	String ilotr=row.get("ilotr");
    	String ulotr=row.get("ulotr");
    	String photo=row.get("photo");
    	String job=row.get("job");
    	String lookingfor=row.get("lookingfor");
    	String actualrel=row.get("actualrel");
    	String annonce=row.get("annonce");
    	String annonce2=row.get("annonce2");
    	String registered=row.get("registered");
    	String yeux=row.get("yeux");
    	String cheuveux=row.get("cheuveux");
    	String physique=row.get("physique");
    	String demenage=row.get("demenage");
    	String fumeur=row.get("fumeur");
    	String aenfants=row.get("aenfants");
    	String veuenfants=row.get("veuenfants");
    	String religion=row.get("religion");
    	String country=row.get("country");
    	String age1=row.get("age1");
    	String rating=row.get("rating");
    	String lastseen=row.get("lastseen");
         
         Intent i = new Intent(getApplicationContext(), Profile.class);
         i.putExtra("getlangue", getlangue);
         i.putExtra("username", username);i.putExtra("iduser", iduser);i.putExtra("uid", uid);
         i.putExtra("ilotr", ilotr);i.putExtra("ulotr", ulotr);i.putExtra("photo", photo);
         i.putExtra("job", job);i.putExtra("lookingfor", lookingfor);i.putExtra("actualrel", actualrel);
         i.putExtra("annonce", annonce);i.putExtra("annonce2", annonce2);
         i.putExtra("registered", registered);i.putExtra("yeux", yeux);i.putExtra("cheuveux", cheuveux);
         i.putExtra("physique", physique);i.putExtra("demenage", demenage);i.putExtra("fumeur", fumeur);
         i.putExtra("aenfants", aenfants);i.putExtra("veuenfants", veuenfants);i.putExtra("religion", religion);
         i.putExtra("country", country);i.putExtra("age1", age1);i.putExtra("rating", rating);
         i.putExtra("lastseen", lastseen);
        startActivity(i);
        setWaitScreen(false);
    	}else if(Integer.parseInt(er) == 600){
    		final AlertDialog.Builder builder = new AlertDialog.Builder(InApp_intro.this);
    		builder.setIcon(R.drawable.next);
    		builder.setTitle("INTERNET");
			builder.setMessage(internetpb);
			builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface arg0, int arg1) {}
	        });
	        builder.show();
			setWaitScreen(false);
     	}else{
    		final AlertDialog.Builder builder = new AlertDialog.Builder(InApp_intro.this);
    		builder.setIcon(R.drawable.next);
    		builder.setTitle("PROBLEM");
			builder.setMessage("a problem occured, try again!");
			builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface arg0, int arg1) {}
	        });
	        builder.show();
			// The overlay is cleared on this last branch too, so every result path of the task
			// hides it.
			setWaitScreen(false);
     	}
    }
}
}
