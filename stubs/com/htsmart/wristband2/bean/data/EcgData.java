/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: an ECG recording; this wristband records none. */
package com.htsmart.wristband2.bean.data;

public class EcgData {
}
