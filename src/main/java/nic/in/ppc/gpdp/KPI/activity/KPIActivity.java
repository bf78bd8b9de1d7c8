/*
 * Shows a dashboard of twenty-one counts. Each count is requested through KPIViewModel and
 * displayed in its own TextView of the data-bound activity_kpiactivity layout, as a number that
 * counts up from zero. onCreate inflates the layout and obtains the ViewModel; when
 * CommonMethods.isNetworkAvailable returns true, onCreate runs every helper, and onResume runs the
 * same set again. Each helper calls a trigger method on the ViewModel, observes the matching
 * LiveData of KPIPojo with this activity as lifecycle owner, and starts a three-second
 * ValueAnimator for each delivered value. The binding and kpiViewModel fields are shared by all
 * helpers, so both must be assigned before any helper runs.
 */
package nic.in.ppc.gpdp.KPI.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import nic.in.ppc.gpdp.KPI.model.KPIPojo;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.Util.CommonMethods;
import nic.in.ppc.gpdp.databinding.ActivityKpiactivityBinding;

public class KPIActivity extends AppCompatActivity {
    /**
     * Generated binding for activity_kpiactivity, assigned in ui(). Every observer callback reads
     * its TextView from here, so it has to be set before the first helper attaches an observer.
     */
    ActivityKpiactivityBinding binding;
    /**
     * Supplies each trigger method and the LiveData getter that goes with it. It is obtained from
     * ViewModelProviders scoped to this activity, so the same instance comes back after a
     * configuration change instead of a fresh one.
     */
    KPIViewModel kpiViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the ViewModel lookup and before any helper, because the observers write into
        // binding views and would have nothing to write to otherwise.
        ui();

        kpiViewModel = ViewModelProviders.of(this).get(KPIViewModel.class);
        try {

            // The network check gates all twenty-one requests together. Either every helper runs,
            // or only the toast is shown and each TextView keeps whatever the layout or a previous
            // load put there.
            if (CommonMethods.isNetworkAvailable(getApplicationContext())) {
                scheduledCount();
                zpCount();
                bpCount();
                gpCount();
                gpHeldCount();
                ZpBpHeldCount();
                BpBpHeldCount();
                GpBpHeldCount();
                getFacilitor();
                getSabhaImage();
                getSabhaImagebp();
                getSabhaImagegp();
                getSabhaImagezp();
                getFacilitorBP();
                getPIBImage();
                getPIBImagezp();
                getPIBImagebp();
                getPIBImagegp();
                getFacilitorGP();
                getFacilitorZP();
                gptrainingcount();
            } else {
                // Reports the missing connection with the R.string.network text and requests
                // nothing.
                Toast.makeText(KPIActivity.this, getResources().getString(R.string.network), Toast.LENGTH_SHORT).show();

            }
        }catch (Exception e){

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the same twenty-one helpers as onCreate in a slightly different order, so the
        // counts are requested again each time the activity returns to the foreground. Any
        // exception thrown while starting them is swallowed here, just as in onCreate.
        try {

            if (CommonMethods.isNetworkAvailable(getApplicationContext())) {
                scheduledCount();
                zpCount();
                bpCount();
                gpCount();
                gpHeldCount();
                ZpBpHeldCount();
                BpBpHeldCount();
                GpBpHeldCount();
                getFacilitor();
                getSabhaImage();
                getSabhaImagebp();
                getSabhaImagegp();
                getSabhaImagezp();
                getFacilitorBP();
                getFacilitorGP();
                getPIBImage();
                getPIBImagezp();
                getPIBImagebp();
                getPIBImagegp();
                getFacilitorZP();
                gptrainingcount();

            } else {
                // Same short toast as onCreate when the check fails on resume. Values already on
                // screen stay as they are.
                Toast.makeText(KPIActivity.this, getResources().getString(R.string.network), Toast.LENGTH_SHORT).show();

            }
        }catch (Exception e){

        }
    }

    private void ui() {
        // Inflates the layout and makes it the content view in one step, returning the binding
        // used by every helper.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kpiactivity);
    }

    /**
     * Pattern shared by every helper below: call the ViewModel trigger, then observe its LiveData
     * with the activity as lifecycle owner. Values are delivered only while the activity is
     * started, and LiveData hands over its latest value when the observer becomes active. This one
     * fills tvNodalTotal from sabhaScheduleCounts.
     */
    void scheduledCount(){
        kpiViewModel.sabhaScheduleCount();
        kpiViewModel.sabhaScheduleCounts().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojos) {
                try {
                    // Animates integers from 0 up to the delivered count. A count of 0 produces a
                    // single "0", and a negative count animates downward from 0. A null KPIPojo
                    // throws inside the try, so the view keeps its previous text.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojos.getCount());

                    // Three seconds for the count-up, the same duration every helper uses.
                    valueAnimator.setDuration(3000L);

                    // Each animation frame writes the current Integer as text. With the default
                    // accelerate-decelerate interpolator and a count of 120, the view reads "60"
                    // at 1.5 seconds and ends on "120".
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvNodalTotal.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    // A new animator is started for every value delivered, so a second delivery
                    // restarts the count from 0 toward the new total.
                    valueAnimator.start();
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * Same pattern: the zpCount trigger, then the zpCounts LiveData animated into tvzp.
     */
    void zpCount(){
        kpiViewModel.zpCount();
        kpiViewModel.zpCounts().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    // getCount() becomes the animation end value, so the number shown at the end
                    // is exactly the delivered count.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvzp.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * Same pattern: the bpCount trigger, then the bpCounts LiveData animated into tvbp.
     */
    void bpCount(){
        kpiViewModel.bpCount();
        kpiViewModel.bpCounts().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvbp.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * Same pattern: the gpCount trigger, then the gpCounts LiveData animated into tvgp.
     */
    void gpCount(){
        kpiViewModel.gpCount();
        kpiViewModel.gpCounts().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvgp.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * Same pattern: the gpHeldCount trigger, then the gpHeldCounts LiveData animated into
     * tvHeldTotal.
     */
    void gpHeldCount(){
        kpiViewModel.gpHeldCount();
        kpiViewModel.gpHeldCounts().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvHeldTotal.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * The trigger is zpBpHeldCount, and the observed getter is named zpBpHeldCouns. Values are
     * animated into tvzpHeld.
     */
    void ZpBpHeldCount(){
        kpiViewModel.zpBpHeldCount();
        kpiViewModel.zpBpHeldCouns().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {

                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvzpHeld.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }

        });
    }

    /**
     * The bpBpHeldCount trigger, then the bpBpHeldCouns getter, with values animated into
     * tvbpHeld.
     */
    void BpBpHeldCount(){
        kpiViewModel.bpBpHeldCount();
        kpiViewModel.bpBpHeldCouns().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvbpHeld.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * The gpBpHeldCount trigger, then the gpBpHeldCountS getter, with values animated into the
     * view named tvgpHled.
     */
    void GpBpHeldCount(){
        kpiViewModel.gpBpHeldCount();
        kpiViewModel.gpBpHeldCountS().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {

                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvgpHled.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * The facilitorCount trigger, then the getFacilitor LiveData, with values animated into
     * tvFacilitatorTotal.
     */
    void getFacilitor(){
        kpiViewModel.facilitorCount();
        kpiViewModel.getFacilitor().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    // If the delivered object is null or getCount() fails, the exception is caught
                    // here and no animator starts for this value.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvFacilitatorTotal.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });

    }

    /**
     * The facilitorCountzp trigger, then getFacilitorzp, with values animated into
     * tvzpFacilitator. onCreate runs this helper just before gptrainingcount, while onResume runs
     * it after getPIBImagegp.
     */
    void getFacilitorZP(){
        kpiViewModel.facilitorCountzp();
        kpiViewModel.getFacilitorzp().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvzpFacilitator.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }

            }
        });

    }

    /**
     * The facilitorCountbp trigger, then getFacilitorbp, with values animated into
     * tvbpFacilitator.
     */
    void getFacilitorBP(){
        kpiViewModel.facilitorCountbp();
        kpiViewModel.getFacilitorbp().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvbpFacilitator.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }

            }
        });

    }

    /**
     * The facilitorCountgp trigger, then getFacilitorgp, with values animated into
     * tvgpFacilitator.
     */
    void getFacilitorGP(){
        kpiViewModel.facilitorCountgp();
        kpiViewModel.getFacilitorgp().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {

                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvgpFacilitator.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });

    }

    /**
     * The sabhaImageCount trigger, then getsabhaImageCount, with values animated into
     * tvSabhImageTotal.
     */
    void getSabhaImage(){
        kpiViewModel.sabhaImageCount();
        kpiViewModel.getsabhaImageCount().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvSabhImageTotal.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * The sabhaImagebp trigger, then getsabhaImagebp, with values animated into tvbpSabhImage.
     */
    void getSabhaImagebp(){
        kpiViewModel.sabhaImagebp();
        kpiViewModel.getsabhaImagebp().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvbpSabhImage.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * The sabhaImagegp trigger, then getsabhaImagegp, with values animated into tvgpSabhImage.
     */
    void getSabhaImagegp(){
        kpiViewModel.sabhaImagegp();
        kpiViewModel.getsabhaImagegp().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvgpSabhImage.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });

    }

    /**
     * The sabhaImagezp trigger, then getsabhaImagezp, with values animated into tvzpSabhImage.
     */
    void getSabhaImagezp(){
        kpiViewModel.sabhaImagezp();
        kpiViewModel.getsabhaImagezp().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvzpSabhImage.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * The pIBImageCount trigger, then getPIBImageCount, with values animated into tvPibImageTotal.
     */
    void getPIBImage(){
        kpiViewModel.pIBImageCount();
        kpiViewModel.getPIBImageCount().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvPibImageTotal.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });

    }

    /**
     * The pIBImagebp trigger, then getPIBImagebp, with values animated into tvbpPibImage.
     */
    void getPIBImagebp(){
        kpiViewModel.pIBImagebp();
        kpiViewModel.getPIBImagebp().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvbpPibImage.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * The pIBImagegp trigger, then getPIBImagegp, with values animated into tvgpPibImage.
     */
    void getPIBImagegp(){
        kpiViewModel.pIBImagegp();
        kpiViewModel.getPIBImagegp().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvgpPibImage.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });

    }

    /**
     * The pIBImagezp trigger, then getPIBImagezp, with values animated into tvzpPibImage.
     */
    void getPIBImagezp(){
        kpiViewModel.pIBImagezp();
        kpiViewModel.getPIBImagezp().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvzpPibImage.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * The trainingcount trigger, then getTrainingcount, with values animated into
     * tvTrainingImageTotal. Both lifecycle methods call it last.
     */
    void gptrainingcount(){
        kpiViewModel.trainingcount();
        kpiViewModel.getTrainingcount().observe(this, new Observer<KPIPojo>() {
            @Override
            public void onChanged(KPIPojo kpiPojo) {
                try {
                    // Like every other helper, the displayed number is only an animation frame
                    // until the three seconds end. For a count of 40, the view passes through
                    // intermediate values before it settles on "40".
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, kpiPojo.getCount());

                    valueAnimator.setDuration(3000L);

                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.tvTrainingImageTotal.setText(animation.getAnimatedValue().toString());
                        }
                    });

                    // Starting the animator on the main thread, where LiveData calls onChanged,
                    // lets the update listener set the TextView text directly.
                    valueAnimator.start();
                }catch (Exception e){

                }
            }
        });
    }
}
