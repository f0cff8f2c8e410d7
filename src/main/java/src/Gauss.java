package src;

import java.util.Random;

/**
 * The class for Gauss calculations
 */
class Gauss {
	  
	/**
	 * Returns probability for certain 'x'
	 * @param sigma - standard deviation
	 * @param omega - value
	 * @param miu - expected value
	 * @param interval - length of the interval
	 * @param tik - number of intervals
	 */
	double probability(double sigma, double omega, double miu, double interval, int tik){
		double x = (omega - miu) / sigma;
		// Dividing by tik/interval multiplies the density by one step width, e.g. interval 4 and
		// tik 20 give 0.2, so summing steps approximates an integral.
		return 1/(Math.sqrt(2 * Math.PI)*sigma) * Math.exp(-x*x*0.5) / (tik/interval);
	}
	
	/**
	 * Returns number with Gauss distribution(N), sigma and miu
	 * @param sigma - standard deviation
	 * @param miu - expected value
	 */
	double nextGauss(double sigma, double miu){
		Random random = new Random();
		double gr = 0;		// Gause number
		// A spread near zero returns miu exactly.
		if(sigma > 0.001 || sigma < -0.001){
			gr = sigma * Math.sqrt(-2 * Math.log(Math.sqrt(2*Math.PI)*sigma *random.nextDouble()*(1/Math.sqrt(2*Math.PI)/sigma)));
		}
		// A coin flip picks which side of the mean the deviation goes.
		if(random.nextDouble() >= 0.5)
			return miu + gr;
		else 
			return miu - gr;
	}
	
}
