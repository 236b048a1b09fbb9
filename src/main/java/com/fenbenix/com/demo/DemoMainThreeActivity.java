/*
 * Displays the demo_main03 layout when the activity is created; the four static print methods only
 * write "Hello" to standard output, ignore their argument array and are not called from this
 * class.
 */
package com.fenbenix.com.demo;

import android.app.Activity;
import android.os.Bundle;

import com.fenbenix.com.R;

public class DemoMainThreeActivity extends Activity {

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so Activity finishes its own creation before the content
        // view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_main03);
    }

    
}
