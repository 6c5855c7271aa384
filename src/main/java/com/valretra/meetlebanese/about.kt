/*
 * Shows the about screen: the installed version name and code, followed by a fixed HTML text. The
 * text is in French when the getlangue extra is "fr" and in English otherwise. Version values come
 * from the package manager, with placeholders if the lookup fails. They are spliced into the HTML
 * together with the inURL and phonenb string resources. gohome leaves for the dashboard.
 */
package com.valretra.meetlebanese

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

class about:Activity(){

	/**
	 * Filled from intent extras in onCreate; getlangue chooses the language of the text.
	 */
	var iduser: String? = null
	var uid: String? = null
	var getlangue: String? = null
	private var version: String? = null
	private var code: String? = null

	protected var thetitle: TextView? = null

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.about)

		thetitle = findViewById<TextView>(R.id.thetitle)
		thetitle!!.text = "About Us"

		val passedValue = intent
		iduser = passedValue.getStringExtra("iduser")
		uid = passedValue.getStringExtra("uid")
		getlangue = passedValue.getStringExtra("getlangue")

		// "Unknown" remains if the package lookup throws NameNotFoundException.
		var versionName: String

		versionName = "Unknown"

		try {
			versionName = packageManager.getPackageInfo(packageName, 0).versionName
		} catch (e: PackageManager.NameNotFoundException) {
			// unlikely
		}

		version = versionName

		// Likewise "..." remains on failure; the code is turned into text so the header reads as
		// "v name - code".
		var versionCode = "..."

		try {
			versionCode = packageManager.getPackageInfo(packageName, 0).versionCode.toString()
		} catch (e: PackageManager.NameNotFoundException) {
			// unlikely
		}

		code = versionCode

		val textViewLink = findViewById<TextView>(R.id.textView1)

		// Only an exact "fr" selects French; ar, null or anything else shows the English text.
		if (getlangue == "fr")

			// fromHtml turns the b, font and br tags into styled text; inURL appears in the site
			// mention, the complaints line and the donation address.
			textViewLink.text = (Html.fromHtml(
						"<div><b>v " + version + " - " + code + "<br/><br/><font color=red>WebStudio.example </font></b>"
								+ " est une société européenne créée par un groupe de concepteurs et de développeurs Web professionnels qui se consacrent à la création d'applications mobiles et de sites Web puissants, efficaces et attrayants."
								+ " Notre style de conception audacieux et l'utilisation d'un code de balisage basé sur des normes ultra-propres"
								+ " se combinent pour produire des applications mobiles et des sites Web qui offrent des positions de résultats exceptionnelles dans les moteurs de recherche,"
								+ " des conversions accrues et une fidélité supérieure des visiteurs.<br/><br/>Vous pouvez également vous connecter avec votre login sur le site de rencontre "
								+ getString(R.string.inURL) + ", nos membres s'inscrivent pour trouver l'âme sœur, une personne avec qui partager la vie, une personne à rencontrer sur internet qui conduira à une relation durable, harmonieuse, heureuse et épanouissante, voire au mariage."
								+ "<br><br><b>Quelqu'un vous dérange ? vous harcele?</b><br>" + "Sur " + getString(R.string.inURL) + ", nous prenons très au sérieux les plaintes de nos clients. et des options sont disponibles pour bloquer et signaler tout membre."
								+ "<br/>Pour être encore plus efficace, nous avons développé un processus de réclamation afin de nous assurer que les commentaires de nos membres sont pris en compte et qu'ils contribuent à l'amélioration de nos services."
								+ "<br/><br/><b>Vous souhaitez nous aider ?</b><br>Ce n'est pas obligatoire mais nous fera plaisir, tout don peut aider. Vous pouvez faire un don à tout moment: https://www." + getString(R.string.inURL) + "/fr/donate"
								+ "<br><br/><br/>"
								+ "<b>Nous contacter</b>"
								+ "<br/><br/><b>Du lundi au vendredi</b>"
								+ "<br/>9:30 to 18:00<br/>"+getString(R.string.phonenb)+""
								+ "<br/><b>Technical Support :</b><br/>https://www.webstudio.example<br/></div>"))

		else

			textViewLink.text = (Html.fromHtml(
						"<div><b>v " + version + " - " + code + "<br/><br/><font color=red>WebStudio.example </font></b>"
								+ " is a European company created by a group of professional web designers and developers who are dedicated to creating powerful, effective and engaging Mobile Apps and websites."
								+ " Our bold design style and use of ultra clean standards based markup code"
								+ " combine to produce mobile applications and websites that boast exceptional search engine result positions,"
								+ " increased conversions and superior visitor loyalty.<br/><br/>You can also login with your login on the dating site "
								+ getString(R.string.inURL) + ", our members sign up to find the soul mate, a person with whom to share life, a person to meet on the internet that will lead to a lasting relationship, harmonious, happy and fulfilling, even marriage."
								+ "<br><br><b>Someone disturbs you? harass you?</b><br>" + "At " + getString(R.string.inURL) + ", we take complaints from our customers very seriously. and options are available to block and report any member."
								+ "<br/>To be even more effective, we have developed a complaints process to ensure that our members' comments are taken into account and that they contribute to the improvement of our services."
								+ "<br/><br/><b>Do you wish to help us?</b><br>This is not mandatory but will make us happy, any donation can help. You can make a donation anytime: https://www." + getString(R.string.inURL) + "/en/donate"
								+ "<br><br/><br/>"
								+ "<b>Contact US</b>"
								+ "<br/><br/><b>Monday to Friday</b>"
								+ "<br/>9:30 to 18:00"
								+ "<br/>"+getString(R.string.phonenb)+""
								+ "<br/><b>Technical Support :</b><br/>https://www.webstudio.example<br/></div>"))

		// The next line replaces this method. LinkMovementMethod extends ScrollingMovementMethod,
		// so the text still scrolls while links respond to taps.
		textViewLink.movementMethod = ScrollingMovementMethod()

		textViewLink.movementMethod = LinkMovementMethod.getInstance()
	}

	/**
	 * Works like Album's home item: opens the dashboard with itemsel "100", then finishes. The
	 * View parameter fits the signature of an XML onClick handler.
	 */
	fun gohome(v: View) {

		val myintent = Intent(applicationContext, DashboardActivity::class.java)
		myintent.putExtra("itemsel", "100")
		startActivity(myintent)
		finish()

	}

}
