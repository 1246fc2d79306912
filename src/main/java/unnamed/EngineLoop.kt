/*
 * Runs one of two loops on a FirewallEngine, chosen by mode: 0 runs the selector thread, and any
 * other value runs the tun reader thread. The reader polls the tun descriptor and copies each
 * packet into engine.pendingSessions. It then increments sessionCounter and wakes the selector.
 * The selector thread drains that queue, decrementing the counter for each packet and parsing it,
 * then runs queued outgoing actions, dispatches ready keys and ticks sessions. Both loops stop
 * once engine.running is false, and the selector loop then closes every session and the selector.
 */
package unnamed

import android.os.SystemClock
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.system.StructPollfd
import android.util.Log
import java.io.IOException
import java.nio.channels.CancelledKeyException
import java.util.Arrays

class EngineLoop(
    val engine: FirewallEngine,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> { // runSelectLoop
                try {
                    while (engine.running) {
                        // 仅阻塞在 selector 上
                        engine.selector.select(200)

                        // Packets are parsed only on this thread, after select returns on its 200
                        // ms timeout or on the reader's wakeup. Each decrement pairs with one
                        // increment by the reader, so the counter tracks how many packets are
                        // still queued.
                        var task: ByteArray? = engine.pendingSessions.poll()
                        while (task != null) {
                            // 无论队列堆积多深，统一在此处安全扣减计数
                            engine.sessionCounter.decrementAndGet()
                            engine.parsePacket(task)
                            task = engine.pendingSessions.poll()
                        }

                        var outgoing = engine.outgoingQueue.poll()
                        while (outgoing != null) {
                            // Outgoing actions run on the selector thread after this pass's
                            // packets have been parsed.
                            outgoing.invoke()
                            outgoing = engine.outgoingQueue.poll()
                        }

                        val keys = engine.selector.selectedKeys()
                        val iterator = keys.iterator()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            // The key is removed before dispatch so it does not stay in the
                            // selected set for the next pass. A key cancelled between the isValid
                            // check and handling throws CancelledKeyException, which is swallowed.
                            iterator.remove()
                            val session = key.attachment() as ConnectionBase
                            try {
                                if (key.isValid) {
                                    session.onSelected(key)
                                }
                            } catch (ignore: CancelledKeyException) {
                            }
                        }

                        val now = SystemClock.elapsedRealtime()
                        // engine.totalBytes holds the time of the last tick pass, so sessions are
                        // ticked at most every 250 ms. Iterating a toList copy lets onTick change
                        // the sessions map.
                        if (now - engine.totalBytes >= 250) {
                            engine.totalBytes = now
                            for (session in engine.sessions.values.toList()) {
                                session.onTick(now)
                            }
                        }
                        if (now - engine.totalDurationMillis >= 1000) {
                            var dt = now - engine.totalDurationMillis
                            // On the first pass totalDurationMillis is 0, so now minus it would be
                            // the whole uptime, and dt is set to 1000 instead. Later passes at
                            // 5000 and then 6200 give dt 1200.
                            if (engine.totalDurationMillis == 0L) {
                                dt = 1000
                            }
                            engine.evaluateNetwork(dt)
                            engine.totalDurationMillis = now
                        }
                    }
                } catch (e: Exception) {
                    Log.e("FwEngine", "select loop crashed", e)
                } finally {
                    // This runs after a normal exit or a crash. Iterating a copy lets close alter
                    // the map before clear empties it.
                    for (session in engine.sessions.values.toList()) {
                        session.close()
                    }
                    engine.sessions.clear()
                    runCatching { engine.selector.close() }
                }
            }
            else -> { // runPacketLoop
                val fileDescriptor = engine.tunFd.fileDescriptor
                // The same buffer is reused for every read, and each accepted packet is copied out
                // at its exact length before the next read overwrites it.
                val buffer = ByteArray(32767)
                
                val pollStruct = StructPollfd()
                pollStruct.fd = fileDescriptor
                pollStruct.events = OsConstants.POLLIN.toShort()

                while (engine.running) {
                    try {
                        val pollResult = Os.poll(arrayOf(pollStruct), 500)
                        // A timeout (0) or negative result goes back to check engine.running, so
                        // shutdown is noticed within about 500 ms.
                        if (pollResult <= 0) continue

                        // An error, hangup or invalid descriptor ends the reader for good.
                        if ((pollStruct.revents.toInt() and (OsConstants.POLLERR or OsConstants.POLLHUP or OsConstants.POLLNVAL)) != 0) {
                            break
                        }

                        var hasNewPackets = false

                        // 应用层背压：读空当前已就绪的数据
                        while (engine.running) {
                            val readLen: Int
                            try {
                                readLen = Os.read(fileDescriptor, buffer, 0, buffer.size)
                            } catch (e: ErrnoException) {
                                // 只有遇到非阻塞环境下的 EAGAIN (无更多数据)，才退出内部 drain 循环
                                if (e.errno == OsConstants.EAGAIN) {
                                    break 
                                }
                                throw e
                            }

                            if (readLen <= 0) break
                            
                            // 背压核心：在应用层快速查阅当前积压，超过阈值，不仅拒绝且不入队
                            if (engine.sessionCounter.get() < 8192) {
                                engine.pendingSessions.add(Arrays.copyOf(buffer, readLen))
                                engine.sessionCounter.incrementAndGet()
                                hasNewPackets = true
                            }
                            // 若超过 8192 直接丢弃本包
                        }

                        if (hasNewPackets) {
                            // A single wakeup is sent per drained batch rather than one per
                            // packet.
                            engine.selector.wakeup()
                        }

                    } catch (e: ErrnoException) {
                        // EINTR only retries the poll, while any other errno stops the reader.
                        if (e.errno != OsConstants.EINTR) {
                            Log.w("FwEngine", "tun read failed", e)
                            break
                        }
                    } catch (e: IOException) {
                        Log.w("FwEngine", "tun read failed", e)
                        break
                    }
                }
            }
        }
    }
}
