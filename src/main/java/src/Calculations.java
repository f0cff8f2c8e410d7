package src;

/**
 * The class for calculating
 */
public class Calculations {

	public double [] massAver;			// Massive of average parameters
	public double [] massDisp;			// Massive of parameters variation
	public double [][] massWeig;		// Massive of parameters weights 
	public double [] massGood;			// Massive of Gauss parameters
	public int [][] massEmpl;			// Massive with employees data 
	public double waitCost;				// Wait static
	public double sackCost;				// Sack wait
	
	private final int precision;				// Used when integrating
	private int employNum;				// Number of employees
	private double [] massGoodness;		// Massive of goodness
	private double [] allCritical;		// Critical point of all employees
	private double [] massImpression;	// Massive of impressions
	private int allChoosedNum;			// Number of choosed employees 
	private int [] allChoosed;			// Massive of choosed employees
	
	private Gauss gaussKlas;			// Gauss class

	private double w0max;				// Parameter for integrating
	private double s0max;				// Parameter for integrating
	
	private int best;					// Best employee
	private int param;					// Number of parameters
	
	private double trend = 0.0;		// Trend
	
	/**
	 * Constructor 
	 * @param param - number of parameters
	 * @param massAver - massive of average parameters
	 * @param massDisp - massive of parameters variation
	 * @param massWeig - massive of parameters weights
	 * @param massGood - massive of Gauss parameters
	 * @param massEmpl - employees data
	 * @param waitCost - waiting cost
	 * @param sackCost - sacking cost
	 * @param trend - linear trend
	 * @param precision - number of integration steps
	 */
	public Calculations(int param, double [] massAver,
						double [] massDisp, double [][] massWeig, 
						double [] massGood, int [][] massEmpl, 
						double waitCost, double sackCost, double trend, double precision){
		this.massAver = massAver;	this.massDisp = massDisp;
		this.massWeig = massWeig;	this.massGood = massGood;
		this.massEmpl = massEmpl;
		this.waitCost = waitCost;	this.sackCost = sackCost;
		this.trend = trend;
		// Precision is truncated to an int, e.g. 20.7 becomes 20 grid steps.
		this.precision = (int) precision;
		// Both integration half-ranges start at three times the sum of the first two Gauss
		// parameters, e.g. 1.0 and 0.5 give 4.5, so grids span [-4.5, 4.5).
		w0max = (massGood[0] + massGood[1]) * 3;	// 3s "taisykle" (6 sigma)
		s0max = (massGood[0] + massGood[1]) * 3;	// 3s "taisykle" (6 sigma)
		// massEmpl is laid out [param][employee], so employee count is the length of the first
		// row; an empty outer array throws here.
		employNum = massEmpl[0].length;
		this.param = param;
		gaussKlas = new Gauss();
	}

	/**
	 * Calculate max. goodness employees 
	 */
	public void calculate(){
		// Normalizing average parameters
		double sum = 0;
		// The arrays passed to the constructor are the same objects as these fields, so
		// normalizing modifies the caller's arrays in place.
		for(int i=0; i<param; i++)
			sum += massAver[i];
		// Scales the averages to sum to 1, e.g. {2, 2} becomes {0.5, 0.5}; a sum of about zero
		// leaves them unchanged.
		for(int i=0; i<param; i++)
			if(sum > 0.0001)
				massAver[i] /= sum;
		// Normalizing parameters weights
		for(int i=0; i<param; i++){
			sum = 0;
			// Each parameter has exactly three weight levels, matching the digits 0 to 2 in
			// employee data; a digit above 2 indexes past the row.
			for(int j=0; j<3; j++)
				sum += massWeig[i][j];
			for(int j=0; j<3; j++)
				if(sum > 0.001)
					massWeig[i][j] /= sum;
		}
		// Calculating all employees critical emploment points
		allCritical = calculateCritical(-1 * s0max);
		// Calculating goodness and impressions
		massGoodness = new double[employNum];
		massImpression = new double[employNum];
		for(int i=0; i<employNum; i++){
			// Goodnesses:
			sum = 0;
			for(int j=0; j<param; j++){
				sum += massAver[j] * massWeig[j][massEmpl[j][i]];	// sum += x[j][i]*p[j]
			}
			// The first argument of nextGauss is sigma, so the weighted sum is the spread and the
			// mean drifts by trend per index, e.g. trend 0.1 adds 1.0 at i = 10.
			massGoodness[i] = gaussKlas.nextGauss(sum, massGood[0] + trend * i);	// w
			massGoodness[i] -= waitCost / employNum;
			// Impressions:
			sum = 0;
			for(int j=0; j<param; j++){
				// This sum does not depend on i, so every employee gets the same impression
				// spread.
				sum += massAver[j] * massAver[j] * massDisp[j];	// sum += p_j^2 * S^2_j
			}
			massImpression[i] = gaussKlas.nextGauss(sum, massGoodness[i]);		// s
		}
		// Simulation of employment:
		int naujas = -1, senas = -1;	// New employee, old employee
		allChoosedNum = 0;
		double [] choosedGoodness = new double[employNum];		// choosed for main pannel
		double [] choosedImpression = new double[employNum];	// choosed for main pannel - 2
		allChoosed = new int[employNum];						// choosed for main pannel - 3
		double [] nextCritical;
		boolean apipjauta = true;		// Continue?
		while(apipjauta){
			// The search resumes after the last candidate, so each pass moves forward and the loop
			// ends once surask finds none.
			naujas = surask(naujas+1);
			apipjauta = (naujas != -1) && (naujas < employNum) && (naujas != senas);	// naujas != -1; naujas != senas
			if(apipjauta){
				// The first candidate is always hired; later ones only if their impression beats
				// the current hire by at least sackCost.
				if(senas == -1 || massImpression[naujas] >= massImpression[senas] + sackCost){	 
					senas = naujas;		
					allChoosedNum++;			
					choosedGoodness[allChoosedNum - 1] = massGoodness[naujas];
					choosedImpression[allChoosedNum - 1] = massImpression[naujas];
					allChoosed[allChoosedNum - 1] = naujas;
					// Each hire halves both grid ranges before the remaining critical points are
					// recomputed.
					w0max /= 2;
					s0max /= 2;
					// Recalculating the rest
					nextCritical = calculateCritical(massImpression[naujas] + sackCost);
					// nextCritical is indexed from 0, so it is shifted past the hire: with naujas
					// 3 and 10 employees, entries 0..5 fill positions 4..9.
					for(int i=0; i<employNum - naujas - 1; i++){
						allCritical[i + naujas + 1] = nextCritical[i] + massImpression[naujas] + sackCost;
					}
				}
			}
			// Searching for the max. goodness:
			best = 0;
			// Strict comparison keeps the earliest index among equal goodness values.
			for(int i=0; i<employNum; i++){
				if(massGoodness[i] > massGoodness[best])
					best = i;
			}
		}		
	}
	
	/**
	 * Calculates critical employment points by backward integration
	 * @param last - critical point of the last employee
	 * @return critical points for all employees
	 */
	private double[] calculateCritical(double last){
		// Calculating goodness probability (using integrals):
		double [] goodnessProability = new double[precision];
		// Grid point i is 2*w0max/precision*i - w0max, e.g. precision 4 and w0max 2 give -2, -1,
		// 0, 1; the upper end is never sampled.
		for(int i=0; i<precision; i++){
			goodnessProability[i] = gaussKlas.probability(
									massGood[1], 	// s0y
									(2 * w0max/precision * i - w0max),	// w0i
									0.0, 			// w0
									2 * w0max,		// interval
									precision);				
		}
		
		// Integral contents: [w0i,s0j] (for integrating)
		double [][] f = new double[precision + 1][precision + 1];	// BOF (+1) FSC
		for(int i=0; i<precision; i++){
			for(int j=0; j<precision; j++){
				double w0i = 2 * w0max/precision * j - w0max;
				double s0i = 2 * s0max/precision * i - s0max;
				f[i][j] = goodnessProability[j] 
							* gaussKlas.probability(
							massGood[1], 	// s0y
							s0i,			// s0i
							w0i,			// w0i
							2 * s0max,		// interval
							precision);				
			}
		}
		
		// Integrating over w0 (also getting impressions probabilities)
		double [] impressProabability = new double[precision + 1];	// BOF (+1) FSC
		for(int i=0; i<precision; i++){
			double s = 0;
			for(int j=0; j<precision; j++){
				// Summing a row over w0 gives the marginal weight of impression s0i.
				s += f[i][j];
			}
			impressProabability[i] = s;
		}
		
		// Finding probabilities of goodness for certain impressions: P(w0i / s0j)
		double [][] Ps0w0 = new double[precision + 1][precision + 1];	// BOF (+1) FSC
		for(int i=0; i<precision; i++){
			for(int j=0; j<precision; j++){
				Ps0w0[i][j] = f[j][i] / impressProabability[j];		// P(w0i / s0j) = P(w0i , s0j) / P(s0j)
			}
		}
		
		// Integral content: [s0j] (for recursive integrating)
		double [][] choicesMass = new double[employNum][precision + 1];		// BOF (+1) FSC
		for(int i=0; i<precision; i++){
			double sum = 0;
			for(int j=0; j<precision; j++){
				sum += (2 * w0max/precision * j - w0max) * Ps0w0[j][i];
			}
			// The last row holds the expected goodness for each impression grid point.
			choicesMass[employNum - 1][i] = sum;	// Laimetis paskutiniuoju atveju
		}

		// Recurively integrating (sum) over s0j and maximizing over w0i
		double [] nextCritical = new double[employNum];
		// The last element is the argument itself, not an integrated value.
		nextCritical[employNum - 1] = last;			// Sacking moment - not a point!
		for(int i=employNum - 2; i >= 0; i--){			// (n-1)-tas dar nera integracijos zingsnis
			double sum = 0;
			for(int j=0; j<precision + 1; j++){
				// Index precision is never written by the loops below, so it stays 0 and adds
				// nothing.
				sum += choicesMass[i + 1][j] * impressProabability[j]; // choicesMass - integravimas is desines
			}
			// loop the same to comare with last step over i+1
			for(int j=0; j<precision; j++){
				choicesMass[i][j] = Math.max(sum, choicesMass[employNum - 1][j]);	// choicesMass - elgsenu laukas
			}
			int maxIndex = precision - 1;
			// maxIndex moves whenever a smaller value appears, so it ends on the smallest entry of
			// the row, the highest index among ties.
			for(int j=precision - 1; j >= 0; j--){		// maximizing over w0i
				if(choicesMass[i][maxIndex] > choicesMass[i][j])
					maxIndex = j;
			}
			nextCritical[i] = choicesMass[i][maxIndex];		// critical point
		}
					
		return nextCritical;						// Result transfer to main pannel
	}
	
	/**
	 * Determines next employee candidate
	 * @param start - number of employee from which the search will start
	 * @return the number of required employee
	 */
	private int surask(int start){
		// Returns the first index at or after start whose impression reaches its critical point,
		// or -1.
		for(int i=start; i<employNum; i++)
			if(allCritical[i] <= massImpression[i])
				return i; 
		return -1;
	}
	

	/**
	 * Returns the number of employees
	 */
	public int getEmployNum(){
		return employNum;
	}
	
	/**
	 * Returns the best employee number
	 */
	public int getBest(){
		return best;
	}
	
	/**
	 * Returns goodness massive
	 */
	public double [] getGoodness(){
		return massGoodness;
	}
	
	/**
	 * Returns impression massive
	 */
	public double [] getImpression(){
		return massImpression;
	}

	/**
	 * Returns the number of choosen employees
	 */
	public int getAllChoosedNum(){
		return allChoosedNum;
	}
	
	/**
	 * Returns choosen employees massive
	 */
	public int [] getChoosedEmployees(){
		// The getters return the internal arrays themselves, so callers share them with this
		// instance.
		return allChoosed;
	}
	
	/**
	 * Returns critical points massive
	 */
	public double [] getAllCritical(){
		return allCritical;
	}

	/**
	 * Returns precision value
	 */
	public int getPrecision() {
		return precision;
	}
	
}
