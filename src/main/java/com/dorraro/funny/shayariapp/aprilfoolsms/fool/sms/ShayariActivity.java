/*
 * Detail screen taking all behaviour from BaseShayariActivity unchanged.
 */
package com.dorraro.funny.shayariapp.aprilfoolsms.fool.sms;

import com.dorraro.BaseShayariActivity;

public class ShayariActivity extends BaseShayariActivity {}
