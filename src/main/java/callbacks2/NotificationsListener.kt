package callbacks2

import u10.c_2

interface NotificationsListener {

  fun setCallback(callback: c_2)

  fun release()
}
