package app.live.notify3;

import android.os.Process;
import android.view.View;

import app.base.LayoutDirDialog;

import util.AppUtils;

public final class ForceQuitClickListener implements View.OnClickListener {
  public final View view;

  public ForceQuitClickListener(View view, LayoutDirDialog dialog) {
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    // Blocks further clicks while the process is being killed.
    this.view.setClickable(false);

    Process.killProcess(Process.myPid());
    System.exit(0);
    // Only reached if the process survives both exit calls.
    throw new RuntimeException(AppUtils.unscramble("Smtu a ewue  yeedlhtsdaM.to,iptJerml o. r otilahxypsnsr tseVlni w"));
  }
}
