/*
 * Empty AppCompatActivity subclass that adds no behavior of its own.
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{
}
