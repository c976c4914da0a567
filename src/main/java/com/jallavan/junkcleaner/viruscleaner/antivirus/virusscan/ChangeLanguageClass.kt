/*
 * Shows a single-choice dialog of 25 languages and marks the one whose code is saved under
 * "language". When the user picks one, it applies that locale, saves its code and restarts
 * MainActivityCleaner. Three things must line up by position: listItems, the first when that maps
 * a saved code to a position, and the when in the click handler that maps a position back to a
 * code. Adding or reordering a language means changing all three with the same index. setLocale
 * writes the preference that showChangeLanguageDialog reads the next time the dialog opens.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import java.util.Locale

object ChangeLanguageClass {
    fun showChangeLanguageDialog(activity: Activity) {
        // Array order sets the positions 0 to 24 that both when blocks depend on. The trailing
        // numbers in the comments give each position.
        val listItems = arrayOf(
            "عربي", //0
            "français", //1
            "Deutsch", //2
            "English", //3
            "Español",  //4
            "हिन्दी", //"Hindi" in Hindi //5
            "bahasa Indonesia", //"Indonesian" in Indonesian //6
            "日本語",  //"Japanese" in Japanese 7
            "한국인",  //"Korean" in Korean 8
            "Português", //9
            "Русский", //"Russian" in Russian //10
            "Türkçe",  //"Turkish" in Turkish 11
            "Azerbaijani",  //az //12
            "Chinese ",  //zh //13
            "Finnish",  //14
            "Hebrew", //iw //15
            "Italian", //it //16
            "Malay", //ms //17
            "Persian",  //fa //18
            "Polish", //pl //19
            "Swedish", //sv //20
            "Thai",  //th //21
            "Ukrainian",  //uk //22
            "Vietnamese",  //vi //23
            "Danish" //da  //24
        )

        val mBuilder: AlertDialog.Builder =
            AlertDialog.Builder(activity)
        mBuilder.setTitle(activity.resources.getString(R.string.choose_language))
        // The value is expected to be a code that setLocale saved earlier, such as "ko". Any other
        // value falls through to the else branch.
        val index = SharedPrefsCleaner.getString(activity, "language", "language")
        val defLang: Int
        // Example: a saved "ko" gives 8, so the Korean entry at position 8 starts out checked. A
        // code that is not listed, such as "nl", gives -3.
        defLang = when (index) {
            "ar" -> {
                0
            }

            "fr" -> {
                1
            }

            "de" -> {
                2
            }

            "en" -> {
                3
            }

            "es" -> {
                4
            }

            "hi" -> {
                5
            }

            "in" -> {
                6
            }

            "ja" -> {
                7
            }

            "ko" -> {
                8
            }

            "pt" -> {
                9
            }

            "ru" -> {
                10
            }

            "tr" -> {
                11
            }

            "az" -> {
                12
            }

            "zh" -> {
                13
            }

            "fi" -> {
                14
            }

            "iw" -> {
                15
            }

            "it" -> {
                16
            }

            "ms" -> {
                17
            }

            "fa" -> {
                18
            }

            "pl" -> {
                19
            }

            "sv" -> {
                20
            }

            "th" -> {
                21
            }

            "uk" -> {
                22
            }

            "vi" -> {
                23
            }

            "da" -> {
                24
            }

            else -> -3
        }
        // A checked index of -3 matches no list position, so no entry starts out checked. The
        // lambda runs on every tap, and each tap applies its language at once, with no separate
        // confirm button.
        mBuilder.setSingleChoiceItems(
            listItems,
            defLang
        ) { dialogInterface, i ->
            when (i) {
                // Arabic at position 0 is the only branch that sets right-to-left layout. Every
                // other position sets left-to-right.
                0 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    setLocale(activity, "ar")
                }

                1 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "fr")
                }

                2 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "de")
                }

                3 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "en")
                }

                4 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "es")
                }

                5 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "hi")
                }

                6 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    // "in" here and "iw" below are the older codes for Indonesian and Hebrew, the
                    // forms java.util.Locale has long used. They must match the "in" and "iw"
                    // branches in the first when, or the saved choice will not be checked again.
                    setLocale(activity, "in")
                }

                7 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "ja")
                }

                8 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "ko")
                }

                9 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "pt")
                }

                10 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "ru")
                }

                11 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "tr")
                }

                12 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "az")
                }

                13 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "zh")
                }

                14 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "fi")
                }

                15 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "iw")
                }

                16 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "it")
                }

                17 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "ms")
                }

                18 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "fa")
                }

                19 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "pl")
                }

                20 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "sv")
                }

                21 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "th")
                }

                22 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "uk")
                }

                23 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "vi")
                }

                24 -> {
                    activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    setLocale(activity, "da")
                }
            }
            // The dismissal and flag are handled before the restart.
            // MainActivityCleaner.isLanguageChanged is already true when the new activity is
            // created.
            dialogInterface.dismiss()
            MainActivityCleaner.isLanguageChanged = true
            // The current activity is replaced with a fresh MainActivityCleaner so its screens are
            // inflated again under the new locale. finish() removes the old instance so the user
            // cannot go back to the screen in the previous language.
            activity.startActivity(Intent(activity, MainActivityCleaner::class.java))
            activity.finish()
        }

        // The dialog is created and shown with the builder's defaults, so back and an outside tap
        // can close it without changing anything.
        val mDialog = mBuilder.create()
        mDialog.show()
    }

    private fun setLocale(activity: Activity, lng: String) {
        // The locale carries only a language and no country. For example, "pt" selects generic
        // Portuguese resources, not a regional variant.
        val locale = Locale(lng)
        // This changes the JVM-wide default, which also affects later locale-sensitive formatting
        // elsewhere in the process.
        Locale.setDefault(locale)
        val config = Configuration()
        // On API 24 and up, the locale goes into a configuration context created from the
        // activity. Below that, updateConfiguration applies it directly to the activity's
        // Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
            activity.createConfigurationContext(config)
        } else {
            config.locale = locale
            activity.resources
                .updateConfiguration(
                    config, activity.resources.displayMetrics
                )
        }
        // The code is saved after the locale is applied. It is the value the first when matches
        // next time. For example, choosing position 8 stores "ko", and the next dialog opens with
        // 8 checked.
        SharedPrefsCleaner.setString(activity, "language", lng)
    }
}
