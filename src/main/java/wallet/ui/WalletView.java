/*
 * Marker interface for the wallet screen; WalletPresenter and WalletViewHandler cast it to
 * WalletActivity or BaseActivity.
 */
package wallet.ui;

public interface WalletView {
}
