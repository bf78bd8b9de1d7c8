/*
 * Exposes the KPI counts to the UI by pairing each trigger method with a getter. The trigger
 * starts a KPIRespository request with a fixed argument, and the getter returns the resulting
 * LiveData. All pairs share one field, so a trigger must run before its getter. The getter returns
 * whatever the most recent trigger stored, whichever pair that trigger belongs to.
 */
package nic.in.ppc.gpdp.KPI.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import nic.in.ppc.gpdp.KPI.model.KPIPojo;

public class KPIViewModel extends ViewModel {
    /**
     * Shared by every trigger and getter. It is null until the first trigger runs and is replaced
     * by each later trigger, while observers of an earlier LiveData keep receiving only that
     * earlier request's result.
     */
    private MutableLiveData<KPIPojo> mutableLiveData;

    /**
     * Passes the fixed string S. The LiveData comes back empty at once and fills when the response
     * arrives.
     */
    public void sabhaScheduleCount() {
        mutableLiveData = KPIRespository.sabhaScheduleCount("S");
    }
    /**
     * Returns the shared field, not a LiveData tied to this method. If zpCount ran in between,
     * this would return the zp result instead.
     */
    public MutableLiveData<KPIPojo> sabhaScheduleCounts() {
        return mutableLiveData;
    }

    public void zpCount() {
        // zpCount and bpCount reach the same endpoint and differ only in the argument: 1 here, 2
        // in bpCount.
        mutableLiveData = KPIRespository.zpCount("1");
    }
    public MutableLiveData<KPIPojo> zpCounts() {
        return mutableLiveData;
    }


    public void bpCount() {
        mutableLiveData = KPIRespository.bpCount("2");
    }
    public MutableLiveData<KPIPojo> bpCounts() {
        return mutableLiveData;
    }



    public void gpCount() {
        mutableLiveData = KPIRespository.gpCount("S");
    }
    public MutableLiveData<KPIPojo> gpCounts() {
        return mutableLiveData;
    }



    public void gpHeldCount() {
        mutableLiveData = KPIRespository.gpHeldCount("S");
    }
    public MutableLiveData<KPIPojo> gpHeldCounts() {
        return mutableLiveData;
    }


    public void zpBpHeldCount() {
        mutableLiveData = KPIRespository.zpBpHeldCount("1");
    }
    /**
     * Must follow zpBpHeldCount with no other trigger in between, or it hands back another
     * request's LiveData.
     */
    public MutableLiveData<KPIPojo> zpBpHeldCouns() {
        return mutableLiveData;
    }


    public void bpBpHeldCount() {
        mutableLiveData = KPIRespository.bpBpHeldCount("2");
    }
    public MutableLiveData<KPIPojo> bpBpHeldCouns() {
        return mutableLiveData;
    }


    public void gpBpHeldCount() {
        mutableLiveData = KPIRespository.gpBpHeldCount("S");
    }
    public MutableLiveData<KPIPojo> gpBpHeldCountS() {
        return mutableLiveData;
    }

    public void facilitorCount() {
        // facilitorCount and facilitorCountgp pass the same M value but reach different repository
        // methods.
        mutableLiveData = KPIRespository.getFacilitorCount("M");
    }
    public MutableLiveData<KPIPojo> getFacilitor() {
        return mutableLiveData;
    }

    public void facilitorCountbp() {
        mutableLiveData = KPIRespository.getFacilitorCountbp("2");
    }
    public MutableLiveData<KPIPojo> getFacilitorbp() {
        return mutableLiveData;
    }

    public void facilitorCountzp() {
        mutableLiveData = KPIRespository.getFacilitorCountzp("1");
    }
    public MutableLiveData<KPIPojo> getFacilitorzp() {
        return mutableLiveData;
    }

    public void facilitorCountgp() {
        mutableLiveData = KPIRespository.getFacilitorCountgp("M");
    }
    public MutableLiveData<KPIPojo> getFacilitorgp() {
        return mutableLiveData;
    }

    /**
     * The image and training triggers take no argument, since their repository calls send none.
     */
    public void sabhaImageCount() {
        mutableLiveData = KPIRespository.getSabhaImage();
    }
    public MutableLiveData<KPIPojo> getsabhaImageCount() {
        return mutableLiveData;
    }

    public void sabhaImagebp() {
        mutableLiveData = KPIRespository.getSabhaImagebp();
    }
    public MutableLiveData<KPIPojo> getsabhaImagebp() {
        return mutableLiveData;
    }


    public void sabhaImagegp() {
        mutableLiveData = KPIRespository.getSabhaImagegp();
    }
    public MutableLiveData<KPIPojo> getsabhaImagegp() {
        return mutableLiveData;
    }

    public void sabhaImagezp() {
        mutableLiveData = KPIRespository.getSabhaImagezp();
    }
    public MutableLiveData<KPIPojo> getsabhaImagezp() {
        return mutableLiveData;
    }


    public void pIBImageCount() {
        mutableLiveData = KPIRespository.getPIBImageCount();
    }
    public MutableLiveData<KPIPojo> getPIBImageCount() {
        return mutableLiveData;
    }


    public void pIBImagebp() {
        mutableLiveData = KPIRespository.getPIBImagebp();
    }
    public MutableLiveData<KPIPojo> getPIBImagebp() {
        return mutableLiveData;
    }

    public void pIBImagegp() {
        mutableLiveData = KPIRespository.getPIBImagegp();
    }
    public MutableLiveData<KPIPojo> getPIBImagegp() {
        return mutableLiveData;
    }

    public void pIBImagezp() {
        mutableLiveData = KPIRespository.getPIBImagezp();
    }
    public MutableLiveData<KPIPojo> getPIBImagezp() {
        return mutableLiveData;
    }


    public void trainingcount() {
        mutableLiveData = KPIRespository.getTrainingcount();
    }
    public MutableLiveData<KPIPojo> getTrainingcount() {
        // Called before any trigger, this returns null, because the field starts unset.
        return mutableLiveData;
    }

}
