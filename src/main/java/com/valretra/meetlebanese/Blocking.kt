/*
 * Lets the user block or unblock another member and report that member's profile, running the
 * server calls from UserFunctions on background AsyncTasks. onCreate copies the intent extras into
 * companion-object fields, fills the UI strings for the chosen language, and sets the label and
 * button from the blocked state, 11 or 12. The click handlers blockclick and reportm start a fresh
 * blocker or reportprof task. Each task shows a non-cancelable ProgressDialog, makes its call in
 * doInBackground, and in onPostExecute maps the integer result to a message dialog; blocker also
 * flips the blocked state and relabels the screen. The tasks and the menu read the companion
 * strings and ids, so onCreate must fill them before any click or menu build.
 */
package com.valretra.meetlebanese

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import library.UserFunctions

/**
 * Every string shown in dialogs and every id sent to UserFunctions lives in the companion object,
 * so an instance holds only its views, the blocked state and the last UserFunctions created by a
 * task.
 */
class Blocking : Activity() {

    // User Functions
    var userFunctions: UserFunctions? = null

    var username: String? = null
    /**
     * Block state parsed from the "blocked" extra: 11 makes the screen offer unblocking and 12
     * offers blocking. The blocker task's result rewrites it, so a second click on the same screen
     * sends the opposite action.
     */
    private var blocked: Int = 0
    var progressBar1: ProgressBar? = null
    private var lblRateMe: TextView? = null
    private var reportt: TextView? = null

    private var usernblo: TextView? = null
    private var btnSubmit: Button? = null
    private var reportb: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.blocking)
        // Set before the language branch, so the title text is the same for every language.
        title = "Stop messages"

        // Each extra except "blocked" is stored as it is, so a missing key leaves its field null;
        // uid, iduser and ilotr go unchanged to the server calls, while ulotr is only displayed.
        val extras = intent
        username = extras.getStringExtra("username")
        iduser = extras.getStringExtra("iduser")
        uid = extras.getStringExtra("uid")
        ilotr = extras.getStringExtra("ilotr")
        ulotr = extras.getStringExtra("ulotr")
        getlangue = extras.getStringExtra("getlangue")
        // Throws NullPointerException if the "blocked" extra is missing and NumberFormatException
        // if it is not a decimal integer, so the launching Intent must always supply it.
        blocked = Integer.parseInt(extras.getStringExtra("blocked")!!)

        lblRateMe = findViewById<TextView>(R.id.lblRateMe)
        reportt = findViewById<TextView>(R.id.reportt)

        usernblo = findViewById<TextView>(R.id.usernblo)
        btnSubmit = findViewById<Button>(R.id.btnSubmit)
        reportb = findViewById<Button>(R.id.reportb)
        usernblo!!.text = ulotr

        // The language is chosen by plain string equality, so null or any code other than fr, ar,
        // it, es and de, for example "pt", falls through to the English strings at the end. Each
        // branch fills the same set of companion fields, so adding a language means adding a
        // branch that sets every one of them and a matching case in onCreateOptionsMenu.
        if (getlangue == "fr") {
            cancel = getString(R.string.cancel_fr)
            yes = getString(R.string.yes_fr)
            pleasewaitc = getString(R.string.pleasewait_content_fr)
            exception = getString(R.string.exception_fr)
            internetpb = getString(R.string.internetpb_fr)
            ok = getString(R.string.ok_fr)
            dataerror = getString(R.string.dataerror_fr)
            btnSubmit!!.text = getString(R.string.submit_fr)
            reportb!!.text = "Signaler $ulotr"
            reportt!!.text = "Profil inapproprié?"
            ratinginfo = "Ce profil a t il une description vulgaire? ou a caractère sexuel? pensez vous sinon qu'il est faux? Voulez-vous le signaler?"
            resultat = "Résultat enregistré avec succès!"
            alreadyblocked = "Vous avez déjà bloqué $ulotr. \rVoulez vous le/la débloquer"
            notblocked = "Vous n'avez pas bloqué $ulotr. \rVoulez-vous le/la bloquer?"
            memberunblocked = "Ce membre a bien été débloqué"
            memberblocked = "Ce membre a bien été bloqué"
            block = "Bloquer"
            deblock = "Débloquer"
            reported = "Le profil a été signalé et nos agents sont informés et procéderont au necessaire"
            alreadyrep = "Vous avez déjà signalé ce membre dans le passé!"
        } else if (getlangue == "ar") {
            cancel = getString(R.string.cancel_ar)
            yes = getString(R.string.yes_ar)
            pleasewaitc = getString(R.string.pleasewait_content_ar)
            exception = getString(R.string.exception_ar)
            internetpb = getString(R.string.internetpb_ar)
            ok = getString(R.string.ok_ar)
            dataerror = getString(R.string.dataerror_ar)
            btnSubmit!!.text = getString(R.string.submit_ar)
            reportb!!.text = "اشكو من ملف $ulotr"
            reportt!!.text = "ملف غير لائق؟"
            ratinginfo = "هل هذا الملف الشخصي لهو وصف مبتذل؟ أو جنسي؟ تعتقد أنه من الخطأ وجوده؟ هل تريد الإبلاغ عن ذلك؟"
            resultat = "ارسلت النتيجة بنجاح"
            alreadyblocked = "لقد سبق و منعت $ulotr. \rهل تريد رفع الحصار؟"
            notblocked = "لم تمنع $ulotr. \rهل تريد منعه من مراسلتك؟"
            memberunblocked = "لقد تم الافراج عن هذا العضو"
            memberblocked = "لقد تمت منع المراسلة من هذا العضو"
            block = "إمنع المراسلة"
            deblock = "اسمح بالمراسلة"
            reported = " قد تم الإبلاغ عن ملف ويتم إبلاغ وكلاء لدينا للإهتمام بالموضوع"
            alreadyrep = "لقد ابلغت عن هذا البروفيل بالسابق ولا يمكنك الإبلاغ مرتين"
        } else if (getlangue == "it") {
            cancel = getString(R.string.cancel_it)
            yes = getString(R.string.yes_it)
            pleasewaitc = getString(R.string.pleasewait_content_it)
            exception = getString(R.string.exception_it)
            internetpb = getString(R.string.internetpb_it)
            ok = getString(R.string.ok_it)
            dataerror = getString(R.string.dataerror_it)
            btnSubmit!!.text = getString(R.string.submit_it)
            reportb!!.text = "Rapporto $ulotr"
            reportt!!.text = "Profilo inappropriato?"
            ratinginfo = "Questo profilo ha una descrizione volgare o sessuale? Se pensi che sia sbagliato? Lo segnaleresti?"
            resultat = "Risultato inviato correttamente"
            alreadyblocked = "Hai già bloccato $ulotr.\rVuoi sbloccare questo profilo?"
            notblocked = "Non hai bloccato $ulotr.\rVuoi bloccare questo profilo?"
            memberunblocked = "Questo membro è stato rilasciato"
            memberblocked = "Questo membro è stato bloccato"
            block = "Block"
            deblock = "Sblocca"
            reported = "Il profilo è stato segnalato e i nostri agenti sono informati e procederanno secondo necessità"
            alreadyrep = "Hai già segnalato questo membro in passato"
        } else if (getlangue == "es") {
            cancel = getString(R.string.cancel_es)
            yes = getString(R.string.yes_es)
            pleasewaitc = getString(R.string.pleasewait_content_es)
            exception = getString(R.string.exception_es)
            internetpb = getString(R.string.internetpb_es)
            ok = getString(R.string.ok_es)
            dataerror = getString(R.string.dataerror_es)
            btnSubmit!!.text = getString(R.string.submit_es)
            reportb!!.text = "Informe $ulotr"
            reportt!!.text = "Inappropriate Profile?"
            ratinginfo = "¿Este perfil tiene una descripción vulgar? ¿o sexual? ¿Si crees que está mal? ¿Lo reportarías?"
            resultat = "Resultado enviado correctamente"
            alreadyblocked = "Ya has bloqueado $ulotr.\r¿Deseas desbloquear este perfil?"
            notblocked = "No bloqueó $ulotr.\r¿Desea bloquear este perfil?"
            memberunblocked = "Este miembro ha sido liberado"
            memberblocked = "Este miembro ha sido bloqueado"
            block = "Bloque"
            deblock = "Desbloquear"
            reported = "El perfil ha sido reportado y nuestros agentes están informados y procederán a lo necesario"
            alreadyrep = "Ya ha informado sobre este miembro en el pasado"
        } else if (getlangue == "de") {
            cancel = getString(R.string.cancel_de)
            yes = getString(R.string.yes_de)
            pleasewaitc = getString(R.string.pleasewait_content_de)
            exception = getString(R.string.exception_de)
            internetpb = getString(R.string.internetpb_de)
            ok = getString(R.string.ok_de)
            dataerror = getString(R.string.dataerror_de)
            btnSubmit!!.text = getString(R.string.submit_de)
            reportb!!.text = "Bericht $ulotr"
            reportt!!.text = "Unpassendes Profil?"
            ratinginfo = "Hat dieses Profil eine vulgäre oder sexuelle Beschreibung? Wenn Sie der Meinung sind, dass es falsch ist? Würden Sie es melden?"
            resultat = "Ergebnis korrekt gesendet"
            alreadyblocked = "Sie haben $ulotr bereits blockiert.\rMöchten Sie dieses Profil entsperren?"
            notblocked = "Sie haben $ulotr nicht blockiert.\rMöchten Sie dieses Profil blockieren?"
            memberunblocked = "Dieses Mitglied wurde freigegeben"
            memberblocked = "Dieses Mitglied wurde gesperrt"
            block = "Block"
            deblock = "Entsperren"
            reported = "Das Profil wurde gemeldet und unsere Agenten werden informiert und werden nach Bedarf fortfahren"
            alreadyrep = "Sie haben bereits in der Vergangenheit über dieses Mitglied berichtet"
        } else {
            cancel = getString(R.string.cancel_en)
            yes = getString(R.string.yes_en)
            pleasewaitc = getString(R.string.pleasewait_content_en)
            exception = getString(R.string.exception_en)
            internetpb = getString(R.string.internetpb_en)
            ok = getString(R.string.ok_en)
            dataerror = getString(R.string.dataerror_en)
            btnSubmit!!.text = getString(R.string.submit_en)
            reportb!!.text = "Report $ulotr"
            reportt!!.text = "Inappropriate Profile?"
            ratinginfo = "This profile has a vulgar description? or sexual one? if you think it is wrong? Would you report it?"
            resultat = "Successfully sent result"
            alreadyblocked = "You have already blocked $ulotr. \rDo you wish to deblock this profile?"
            notblocked = "You did not blocked $ulotr. \rDo you wish to block this profile?"
            memberunblocked = "This member has been released"
            memberblocked = "This member has been blocked"
            block = "Block"
            deblock = "Unlock"
            reported = "The profile has been reported and our agents are informed and will proceed to the necessary"
            alreadyrep = "You have already reported this member in the past"
        }
        // These state checks run after the language branch, so they replace the submit text it put
        // on btnSubmit. In French with blocked 12, for example, the button reads Bloquer and the
        // label shows notblocked. Any other value keeps the localized submit text and the layout's
        // own label.
        if (blocked == 11) {
            lblRateMe!!.text = alreadyblocked
            btnSubmit!!.text = deblock
        }

        if (blocked == 12) {
            lblRateMe!!.text = notblocked
            btnSubmit!!.text = block
        }

        // Hidden at start; the click handlers make it visible and the tasks' onPostExecute hides
        // it again.
        progressBar1 = findViewById<ProgressBar>(R.id.progressBar1)
        progressBar1!!.visibility = View.INVISIBLE
    }

    // ACTION BAR

    fun goback(v:View) {
        // Public with a single View parameter, the signature a layout onClick attribute needs; it
        // behaves the same as the action bar's previous item.
        onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val menuInflater = menuInflater
        // Uses the same companion getlangue that onCreate set, which runs before the framework
        // builds the options menu, so the menu language matches the screen text.
        if (getlangue == "fr") {
            menuInflater.inflate(R.menu.mainback_fr, menu)
        } else if (getlangue == "ar") {
            menuInflater.inflate(R.menu.mainback_ar, menu)
        } else if (getlangue == "de") {
            menuInflater.inflate(R.menu.mainback_de, menu)
        } else if (getlangue == "es") {
            menuInflater.inflate(R.menu.mainback_es, menu)
        } else if (getlangue == "it") {
            menuInflater.inflate(R.menu.mainback_it, menu)
        } else {
            menuInflater.inflate(R.menu.mainback_en, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens DashboardActivity with itemsel passed as the String "100", then finishes this
            // screen, so going back from the dashboard does not return here.
            R.id.action_home -> {
                val dshboard = Intent(applicationContext, DashboardActivity::class.java)
                dshboard.putExtra("itemsel", 100.toString())
                startActivity(dshboard)
                finish()
                true
            }
            R.id.action_previous -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    fun reportm(v:View) {

        // The progress bar is shown before confirmation and hidden by Cancel, by closing the
        // dialog, or when the report task finishes.
        progressBar1!!.visibility = View.VISIBLE

        val alertDialogBuilder = AlertDialog.Builder(
                this
        )
        alertDialogBuilder.setIcon(R.drawable.next)
        alertDialogBuilder.setTitle("Report")
        // The Yes handler calls cancel rather than dismiss, and Dialog.cancel also invokes the
        // OnCancelListener set at the end of this chain. The progress bar is therefore hidden the
        // moment the report task starts, and the task's ProgressDialog covers the wait.
        alertDialogBuilder
                .setMessage(ratinginfo)
                .setPositiveButton(yes) { dialog, id ->
                    dialog.cancel()

                    // A new task instance is created on every confirmation because an AsyncTask
                    // can be executed only once. It takes no parameters because doInBackground
                    // reads uid, iduser and ilotr from the companion.
                    val update = reportprof()
                    update.execute()

                }
                .setNegativeButton(cancel) { dialog, id -> progressBar1!!.visibility = View.INVISIBLE }
                .setOnCancelListener { progressBar1!!.visibility = View.INVISIBLE }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Chooses the action code from the current state: blocked 11 sends "2" and blocked 12 sends
     * "1". Only those two states start a task.
     */
    fun blockclick(v:View) {

        progressBar1!!.visibility = View.VISIBLE

        if (blocked == 11) {

            val update = blocker()
            update.execute("2")

        }

        if (blocked == 12) {

            val update = blocker()
            update.execute("1")

        }
    }

    // Report Reason for this member

    private inner class reportprof : AsyncTask<String, Void, Int>() {

        /**
         * Built together with the task on the UI thread. setCancelable(false) in onPreExecute
         * keeps it up until onPostExecute, so the isShowing check there normally passes.
         */
        private val dialog = ProgressDialog(this@Blocking)

        override fun doInBackground(
                vararg params: String
        ): Int? {

            // Runs off the UI thread, replaces the activity's userFunctions field each time, and
            // returns reportnow's integer status, which onPostExecute maps to a message. The
            // vararg params are not read.
            userFunctions = UserFunctions()
            return userFunctions!!.reportnow(
                    uid, iduser, ilotr
            )
        }

        override fun onPreExecute() {
            dialog.setMessage(pleasewaitc)
            dialog.setCancelable(false)
            dialog.show()
        }

        override fun onPostExecute(result: Int?) {

            // Result dialogs are built only while the progress dialog is still up; in either case
            // the progress bar is hidden at the end.
            if (dialog.isShowing) {
                dialog.dismiss()

                // 1 is the only success code for a report; it shows the reported text with an OK
                // button whose handler does nothing but close the dialog.
                if (result == 1) {
                    val alertDialog = AlertDialog.Builder(
                            this@Blocking
                    ).create()
                    alertDialog.setIcon(R.drawable.next)
                    alertDialog.setTitle("Result")
                    alertDialog.setMessage(reported)
                    alertDialog.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            ok
                    ) { dialog, which ->
                    }
                    alertDialog.show()
                } else {
                    val alertDialog = AlertDialog.Builder(
                            this@Blocking
                    )

                    alertDialog.setIcon(R.drawable.next)

                    lblRateMe = findViewById<TextView>(R.id.lblRateMe)
                    btnSubmit = findViewById<Button>(R.id.btnSubmit)

                    // Every other code, including a null result, gets a title and message: 666
                    // shows alreadyrep; 3, 4 and 13 show dataerror; 600 and any unlisted code show
                    // internetpb; 500 shows exception. None of these change the blocked state.
                    when (result) {

                        666 -> {
                            alertDialog.setTitle("Information")
                            alertDialog.setMessage(alreadyrep)
                        }

                        3, 4,13 -> {
                            alertDialog.setTitle("Error")
                            alertDialog.setMessage(dataerror)
                        }
                        600 -> {
                            alertDialog.setTitle("Error")
                            alertDialog.setMessage(internetpb)
                        }
                        500 -> {
                            alertDialog.setTitle("INTERNET")
                            alertDialog.setMessage(exception)
                        }
                        else -> {
                            alertDialog.setTitle("INTERNET")
                            alertDialog.setMessage(internetpb)
                        }
                    }

                    alertDialog.setPositiveButton(
                            ok
                    ) { dialog, which ->
                    }

                    alertDialog.show()
                }
            }

            progressBar1!!.visibility = View.INVISIBLE
        }
    }

    // Allow / Block a member.

    private inner class blocker : AsyncTask<String, Void, Int>() {

        private val dialog = ProgressDialog(this@Blocking)

        /**
         * params[0] is the action code from blockclick, "1" or "2", passed as the fourth argument
         * after the three companion ids. Calling execute with no argument would throw
         * ArrayIndexOutOfBoundsException here.
         */
        override fun doInBackground(vararg params: String): Int? {
            userFunctions = UserFunctions()
            return userFunctions!!.blocknow(
                    uid,  iduser,ilotr,params[0]
            )
        }

        override fun onPreExecute() {
            dialog.setMessage(pleasewaitc)
            dialog.setCancelable(false)
            dialog.show()
        }

        override fun onPostExecute(result: Int?) {

            if (dialog.isShowing) {
                dialog.dismiss()

                // Unlike reportprof, 0 is the plain success code here; it shows resultat without
                // touching the blocked state or the button.
                if (result == 0) {
                    val alertDialog = AlertDialog.Builder(
                            this@Blocking
                    ).create()
                    alertDialog.setIcon(R.drawable.next)
                    alertDialog.setTitle("Result")
                    alertDialog.setMessage(resultat)
                    alertDialog.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            ok
                    ) { dialog, which ->
                    }
                    alertDialog.show()
                } else {
                    val alertDialog = AlertDialog.Builder(
                            this@Blocking
                    ).create()

                    alertDialog.setIcon(R.drawable.next)

                    // Looked up again so the when branches below write to the current views.
                    lblRateMe = findViewById<TextView>(R.id.lblRateMe)
                    btnSubmit = findViewById<Button>(R.id.btnSubmit)

                    when (result) {

                        // Replies 1 and 2 carry the new state. With blocked 12 a click sends "1";
                        // a reply of 1 sets blocked to 11 and relabels the screen for unblocking,
                        // so the next click sends "2". A reply of 2 does the reverse.
                        1 -> {
                            alertDialog.setTitle("Blocking")
                            alertDialog.setMessage(memberblocked)
                            blocked = 11
                            lblRateMe!!.text = alreadyblocked
                            btnSubmit!!.text = deblock
                        }

                        2 -> {
                            alertDialog.setTitle("Blocking")
                            alertDialog.setMessage(memberunblocked)
                            blocked = 12
                            lblRateMe!!.text = notblocked
                            btnSubmit!!.text = block
                        }

                        // Error codes leave blocked and the labels unchanged. Unlike in
                        // reportprof, 13 and 666 are not listed here and land in the else branch
                        // with internetpb.
                        3, 4 -> {
                            alertDialog.setTitle("Error")
                            alertDialog.setMessage(dataerror)
                        }
                        600 -> {
                            alertDialog.setTitle("Error")
                            alertDialog.setMessage(internetpb)
                        }
                        500 -> {
                            alertDialog.setTitle("INTERNET")
                            alertDialog.setMessage(exception)
                        }
                        else -> {
                            alertDialog.setTitle("INTERNET")
                            alertDialog.setMessage(internetpb)
                        }
                    }

                    alertDialog.setButton(
                            AlertDialog.BUTTON_POSITIVE, ok
                    ) { dialog, which ->

                    }

                    alertDialog.show()
                }
            }

            // Runs whether or not a dialog was shown, ending the visibility set in blockclick.
            progressBar1!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Companion fields belong to the class, not to one screen. Opening a second Blocking
     * overwrites the strings and ids that a task still running for the first screen will read when
     * it calls the server or shows its result.
     */
    companion object {

        // Global Variables

        private var pleasewaitc: String? = null
        private var ok: String? = null
        private var cancel: String? = null
        private var yes: String? = null


        private var exception: String? = null
        private var internetpb: String? = null
        private var dataerror: String? = null
        private var resultat: String? = null
        private var ratinginfo: String? = null

        private var memberunblocked: String? = null
        private var memberblocked: String? = null
        private var alreadyblocked: String? = null
        private var notblocked: String? = null
        private var block: String? = null
        private var deblock: String? = null
        private var reported: String? = null
        private var alreadyrep: String? = null

        /**
         * Ids passed to reportnow and blocknow in the order uid, iduser, ilotr; ulotr is shown in
         * usernblo and embedded in the localized messages.
         */
        private var iduser: String? = null
        private var uid: String? = null
        private var ilotr: String? = null
        private var ulotr: String? = null

        /**
         * Read by onCreate and onCreateOptionsMenu to pick strings and menu resources; null
         * behaves like any unknown code and selects English.
         */
        private var getlangue: String? = null
    }
}
