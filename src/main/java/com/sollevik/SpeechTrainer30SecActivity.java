/*
 * Declares an empty class with no fields or methods.
 */
package com.sollevik;

public class SpeechTrainer30SecActivity {
	
}
