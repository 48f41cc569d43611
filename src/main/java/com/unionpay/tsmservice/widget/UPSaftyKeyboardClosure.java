/*
 * Routes keyboard Handler messages to the listeners held by a UPSaftyKeyboard, and records the
 * active editor index on that shared keyboard.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboardClosure
  implements Handler.Callback
{
  final UPSaftyKeyboard keyboard;

  UPSaftyKeyboardClosure(UPSaftyKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  // 0: keyboard shown, 1: keyboard hidden, 2: active editor changed (index in arg1)
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      // Returning false lets the Handler run its own handleMessage for unknown codes.
      return false;
    case 0:
        if (this.keyboard.showListener != null)
          this.keyboard.showListener.onShow();
        return true;
    case 1:
        if (this.keyboard.hideListener != null)
          this.keyboard.hideListener.onHide();
        // Runs after the hide listener, even when none is set.
        UPSaftyKeyboard.access$14700(keyboard);
        return true;
    case 2:
        if (this.keyboard.editorChangeListener != null)
        {
          // The index is saved only when a listener exists; otherwise control falls to the final
          // return and editorIndex stays unchanged.
          this.keyboard.editorIndex = message.arg1;
          this.keyboard.editorChangeListener.onEditorChanged(keyboard.editorIndex);
          
          return true;
        }
    }
    return true;
  }
}
