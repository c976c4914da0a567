/*
 * Runs a bound Android service whose background thread counts up once per delay milliseconds. Each
 * count is broadcast to the registered AIDL callbacks, and at fixed counts the junk scan
 * fragment's progress is paused or resumed. Count, the quit flag and delay live in the companion
 * object, so every instance shares them. The thread stops by itself at 100 and resets count to 0.
 * onRebind and onDestroy stop it earlier by setting quit.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.RemoteCallbackList
import android.util.Log
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.IMyAidlCallbackCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanFragmentCleaner

class CounterServiceCleaner : Service() {
    var TAG = "CounterService"
    var binder:MyBinder = MyBinder()
    private val callbacks = RemoteCallbackList<IMyAidlCallbackCleaner>()

    inner class MyBinder : Binder() {
        val runningService: CounterServiceCleaner get() = this@CounterServiceCleaner
    }

    /**
     * The callback hears onIncrement on the worker thread at every tick, 100 included.
     */
    fun registerCallback(callback: IMyAidlCallbackCleaner) {
        callbacks.register(callback)
    }
    override fun onBind(intent: Intent): IBinder {
        Log.d(TAG, "Service Is Binder")
        // Clearing quit only matters while the counting thread is still running. The thread
        // started in onCreate is not restarted once it has left its loop.
        quit=false
        return binder
    }
    override fun onCreate() {
        super.onCreate()
        object : Thread(){
            override fun run() {
                super.run()
                while(!quit){
                    try {
                        // Reads the shared delay on every tick, so a change takes effect at the
                        // next sleep. With the default of 1000 ms, a full run to 100 takes about
                        // 100 seconds.
                        sleep(delay)
                    }catch (e:Exception){
                        // an interrupted sleep just moves on to the next tick
                    }
                    count+=1
                    Log.d(TAG, "Counter Value: $count")
                    // beginBroadcast must be matched by finishBroadcast before the next broadcast
                    // begins, so the loop over items stays between the two calls.
                    val listeners = callbacks.beginBroadcast()
                    for (i in 0 until listeners) {
                        callbacks.getBroadcastItem(i).onIncrement(count)
                    }
                    callbacks.finishBroadcast()
                    // The fragment is paused at 10, 22, 34, 47, 61, 75, 86 and 100 and resumed at
                    // 15, 27, 39, 55, 69 and 81. The count itself keeps rising through every
                    // pause.
                    if(count==10){
                        JunkScanFragmentCleaner.pauseIncrement()
                    }
                    if(count==15){
                        JunkScanFragmentCleaner.resumeIncrement()
                    }
                    if (count==22){
                        JunkScanFragmentCleaner.pauseIncrement()
                    }
                    if (count==27){
                        JunkScanFragmentCleaner.resumeIncrement()
                    }
                    if (count==34){
                        JunkScanFragmentCleaner.pauseIncrement()
                    }
                    if (count==39){
                        JunkScanFragmentCleaner.resumeIncrement()
                    }
                    if (count==47){
                        JunkScanFragmentCleaner.pauseIncrement()
                    }
                    if (count==55){
                        JunkScanFragmentCleaner.resumeIncrement()
                    }
                    if (count==61){
                        JunkScanFragmentCleaner.pauseIncrement()
                    }
                    if (count==69){
                        JunkScanFragmentCleaner.resumeIncrement()
                    }
                    if (count==75){
                        JunkScanFragmentCleaner.pauseIncrement()
                    }
                    if (count==81){
                        JunkScanFragmentCleaner.resumeIncrement()
                    }
                    if (count==86){
                        JunkScanFragmentCleaner.pauseIncrement()
                    }
                    if(count==100){
                        JunkScanFragmentCleaner.pauseIncrement()
                        quit=true
                        // Setting quit ends the loop after this tick. Resetting count to 0 means
                        // the next run's first broadcast is 1.
                        count=0
                    }
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        quit=true
        callbacks.kill()
    }
    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
        // Setting quit stops a counting thread that is still running once its current sleep and
        // tick finish.
        quit=true
    }
    override fun onUnbind(intent: Intent?): Boolean {
        // Returning true asks the system to call onRebind rather than onBind when clients bind
        // again later.
        return true
    }
    companion object{
        var count:Int=0
        var quit:Boolean=false
        var delay:Long=1000
    }
}
