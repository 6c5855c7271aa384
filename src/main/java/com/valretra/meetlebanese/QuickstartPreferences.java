package com.valretra.meetlebanese;

/**
 * Keys shared between the token registration code and the components that react to it.
 */
public class QuickstartPreferences {

    // What key we'll use to store our preference for whether
    // we have sent a token to the backend server.
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    // What intent filter action will be fired off when
    // a registration completes.
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

}
